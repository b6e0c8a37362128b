package com.xc.lib_network.bean;

/**
 * The business of the logged-in user, as the certification pages read it. licenseType "1" is a
 * person, else a company; the image fields are full URLs or empty.
 */
public class BusinessInfoBean {

    private String businessId;
    private String businessName;
    private String licenseType;
    private String cardFront;
    private String cardReverse;
    private String businessLicense;

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public String getCardFront() {
        return cardFront;
    }

    public String getCardReverse() {
        return cardReverse;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }
}
