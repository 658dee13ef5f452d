/*
 * Sealed hierarchy of actions grouped by concern (mail, links, navigation, task clearing, empty,
 * color selection and history), so a when over any group or over RegionAction is exhaustive
 * without an else branch.
 */
package app.region.ui.action

import android.content.Intent
import com.selmerex.koreamapv2.renew.vo.LocalRegion

sealed class RegionAction {
    sealed class MailAction : RegionAction() {
        data class SendMail(val uid: String) : MailAction()
        object Pending : MailAction()
        object Sending : MailAction()
        object Ready : MailAction()
    }

    sealed class UriAction : RegionAction() {
        data class Common(val uriList: List<String>) : UriAction()
    }

    sealed class NavAction : RegionAction() {
        object Close : NavAction()
        object Back : NavAction()
    }

    sealed class ClearAction : RegionAction() {
        /**
         * The three flags OR together into one int; together they start the target as the root of
         * a new task and drop the existing back stack.
         */
        data class ClearAll(
            val intentFlags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ) : ClearAction()
    }

    sealed class EmptyAction : RegionAction() {
        object Empty : EmptyAction()
    }

    sealed class SelectAction : RegionAction() {
        data class Color(val regionCode: String, val selectColor: String?) : SelectAction()
    }

    sealed class HistoryAction : RegionAction() {
        data class Create(val selectRegion: LocalRegion) : HistoryAction()
        data class Edit(val historyKey: String) : HistoryAction()
        /**
         * Inside HistoryAction this name shadows kotlin.collections.List, so list types there need
         * the full name.
         */
        data class List(val selectRegion: LocalRegion) : HistoryAction()
        data class Detail(val historyKey: String, val userId: String? = null) : HistoryAction()
        object Dismiss : HistoryAction()
    }
}
