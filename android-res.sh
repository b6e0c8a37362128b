#!/usr/bin/env bash
# Build helper, run by maven-antrun-plugin in generate-sources (after maven-dependency-plugin copied every AAR to target/aar/{main,test}).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = framework-res.apk (API 29, Debian android-framework-res)
#   env JETIFIER_CP = class path of antrun's plugin dependencies (jetifier-processor, jarjar); env KAE_JAR = kotlin-android-extensions jar
# 0) jetifies AARs built against the old support library (in place)
# 1) unpacks every AAR, patches aapt2-only resource syntax so aapt v1 (API-29 framework) accepts it
# 2) puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs)
# 3) runs aapt v1 over src/main/res + every main AAR's res/ -> target/generated-sources/r (R.java for app + each lib) and target/resources.ap_
# 4) merges assets into target/merged-assets (for Robolectric's android_merged_assets)
# 5) un-shades kotlin-android-extensions into target/tools/kotlin-android-extensions.jar (for kotlinc -Xplugin)
set -euo pipefail
B=$1; T=$2; FW=$3; AAPT=aapt
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }

unaar() { # $1=.aar file -> directory beside it (same name without .aar)
  local d=${1%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  if [ -d "$d/res" ]; then
    # API-29 framework-res can't resolve what res/*-v30+ refer to (e.g. @android:color/system_neutral1_1000): drop them
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    # aapt2-only syntax that aapt v1 rejects: <id name="x"/>; format= on an android: attr inside a declare-styleable;
    # fraction (N%) in <dimen>; android:lStar (API 31, androidx.core >= 1.7) renamed to a local attr (see end of script)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar_compat" format="float"/>#g' {} +
    # aapt v1 rejects forward references "@id/x" to an id first declared further down a layout
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' -e 's#android:lStar="[^"]*"##g' {} +
  fi; }
extract() { # $1=aar dir  $2=dest
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/merged-assets" "$T/tools"

# Jetifier (Gradle's android.enableJetifier): AARs built against the old support library (android/support/*,
# no androidx/* refs, e.g. SmartRefreshLayout) are rewritten to AndroidX, in place, before anything else.
JET=()
for f in "$T"/aar/main/*.aar; do
  tmp="$T/tools/probe.jar"; unzip -p "$f" classes.jar > "$tmp" 2>/dev/null || continue
  refs=$(unzip -p "$tmp" '*.class' 2>/dev/null | grep -aoE 'android/support/(v4|v7|v13|design|annotation|constraint)/|androidx/' | sort -u || true)
  if echo "$refs" | grep -q '^android/support' && ! echo "$refs" | grep -q '^androidx/'; then JET+=("$f" "$f.jetified"); fi
done
if [ ${#JET[@]} -gt 0 ]; then
  : "${JETIFIER_CP:?JETIFIER_CP not set (run through mvn)}"
  cat > "$T/tools/Jetify.java" <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
public class Jetify { // args: in1 out1 [in2 out2 ...]
  public static void main(String[] a) {
    Set<FileMapping> m = new LinkedHashSet<>();
    for (int i = 0; i + 1 < a.length; i += 2) m.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
    Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
        .transform2(m, true, false);
  }
}
JAVA
  java -cp "$JETIFIER_CP" "$T/tools/Jetify.java" "${JET[@]}"
  for ((i = 0; i < ${#JET[@]}; i += 2)); do mv "${JET[i+1]}" "${JET[i]}"; echo "android-res.sh: jetified $(basename "${JET[i]}")"; done
fi
# overlay order = order of target/aar/main.list (written by dependency:list, declaration order, dependents first)
S=(); PKGS=()
while read -r gav; do
  a=$(echo "$gav" | cut -d: -f2); v=$(echo "$gav" | cut -d: -f4)
  f="$T/aar/main/$a-$v.aar"; [ -f "$f" ] || { echo "android-res.sh: missing $f" >&2; exit 1; }
  unaar "$f"; d=${f%.aar}
  extract "$d" "$T/classes"
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < <(grep -E ':aar:' "$T/aar/main.list" | sed 's/^ *//')
rm -f "$T/classes/META-INF/MANIFEST.MF"
for f in "$T"/aar/test/*.aar; do [ -f "$f" ] && unaar "$f" && extract "${f%.aar}" "$T/test-classes"; done
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$T/merged-assets/"

# kotlin-android-extensions: un-shade org.jetbrains.kotlin.com.intellij -> com.intellij (kotlin-maven-plugin runs the plain kotlin-compiler)
if [ -n "${KAE_JAR:-}" ] && [ -f "$KAE_JAR" ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$T/tools/kae.rules"
  java -cp "$JETIFIER_CP" org.pantsbuild.jarjar.Main process "$T/tools/kae.rules" "$KAE_JAR" "$T/tools/kotlin-android-extensions.jar"
fi

# the project's own library packages whose R classes the code imports
PKGS+=(com.obrador.lib_base com.obrador.lib_update com.xc.lib_common_ui com.xc.lib_update com.obrador.business com.xc.lib_webview)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${S[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
# androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in ColorStateListItem: it was renamed above to a
# local attr; give its index the name core's classes use (ColorStateListItem_android_lStar). Never set -> core falls back to app:lStar.
grep -rl 'ColorStateListItem_android_lStar_compat' "$T/generated-sources/r" 2>/dev/null | xargs -r sed -i 's/ColorStateListItem_android_lStar_compat\b/ColorStateListItem_android_lStar/g' || true
echo "android-res.sh: aapt ok, $(( ${#S[@]} / 2 )) library res dirs, R classes for the app + ${#PKGS[@]} library packages"
