package com.obrador.lib_base.dialog

import java.util.PriorityQueue

/**
 * Queues the dialogs it is given and shows them one at a time, lowest level first; the next one
 * when the shown one is dismissed.
 */
class DialogManager private constructor() {
    private val queue = PriorityQueue<BaseDialog>(compareBy { it.level })
    private var showing: BaseDialog? = null

    fun addDialog(dialog: BaseDialog) {
        queue.add(dialog)
        showNext()
    }

    private fun showNext() {
        if (showing != null) return
        val dialog = queue.poll() ?: return
        showing = dialog
        dialog.setOnDismissListener {
            showing = null
            showNext()
        }
        dialog.show()
    }

    companion object {
        private val instance = DialogManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
