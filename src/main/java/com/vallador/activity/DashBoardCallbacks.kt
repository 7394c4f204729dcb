/*
 * Bridges seven listener interfaces to static DashBoardActivity methods: two adapter clicks, a
 * menu click, a slider click, tour inflation, activity results and the dialog helper. Each call
 * passes the stored activity first. Slider, vendor and member clicks ignore classId. The other
 * four callbacks each switch on it with their own set of values, so one classId picks a different
 * branch in each.
 */
package com.vallador.activity

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.vallador.adapter.HomeMenuAdapter
import com.vallador.adapter.ImageSliderInfiniteAdapter
import com.vallador.adapter.MemberHomeAdapter
import com.vallador.adapter.VendorHomeAdapter
import com.vallador.networkResponce.HomeMenuResponse
import com.vallador.networkResponce.ServiceProviderDetailsResponse
import com.vallador.networkResponce.SliderResponse
import com.vallador.utils.FincasysDialog
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * Example: an instance built with classId 2 routes clickMenu to onActiveMenuClick,
 * onActivityResult to onMenuResult, onClick to onTourDoneConfirm and onViewInflated to
 * onVendorTourInflated.
 */
class DashBoardCallbacks(
    private val activity: DashBoardActivity,
    private val classId: Int
) : OnViewInflateListener, VendorHomeAdapter.VendorInterFace, MemberHomeAdapter.MembersInterFace,
    HomeMenuAdapter.MenuClickInterFace, ActivityResultCallback<Any?>, FincasysDialog.FincasysDialogListener,
    ImageSliderInfiniteAdapter.PagerClickInterface {
    /**
     * The three click overloads are told apart only by parameter type: a Slider with its position,
     * a LocalServiceProvider, or a Member.
     */
    override fun click(pos: Int, imagePath: SliderResponse.Slider) {
        DashBoardActivity.onSliderClick(activity, pos, imagePath)
    }

    override fun click(localServiceProviderList: ServiceProviderDetailsResponse.LocalServiceProvider) {
        DashBoardActivity.onVendorClick(activity, localServiceProviderList)
    }

    override fun click(slider: SliderResponse.Member) {
        DashBoardActivity.onMemberClick(activity, slider)
    }

    /**
     * Only classId 2 reaches onActiveMenuClick, and every other value goes to onInactiveMenuClick.
     * Both receive i ahead of url.
     */
    override fun clickMenu(
        url: String,
        menuname: String,
        i: Int,
        appid: String,
        status: String,
        appmenu: HomeMenuResponse.Appmenu
    ) {
        when (classId) {
            2 -> DashBoardActivity.onActiveMenuClick(
                activity,
                i,
                url,
                menuname,
                appid,
                status,
                appmenu
            )

            else -> DashBoardActivity.onInactiveMenuClick(
                activity,
                i,
                url,
                menuname,
                appid,
                status,
                appmenu
            )
        }
    }

    /**
     * classId 4 goes to the profile handler, 5 to the place handler and anything else to the menu
     * handler. The result must be an ActivityResult or the cast throws.
     */
    override fun onActivityResult(result: Any?) {
        when (classId) {
            4 -> DashBoardActivity.onProfileResult(
                activity,
                result as ActivityResult
            )

            5 -> DashBoardActivity.onPlaceResult(
                activity,
                result as ActivityResult
            )

            else -> DashBoardActivity.onMenuResult(
                activity,
                result as ActivityResult
            )
        }
    }

    /**
     * 7 confirms an inactive menu, 8 confirms a retry, and any other value confirms that the tour
     * is done.
     */
    override fun onClick(dialog: FincasysDialog) {
        when (classId) {
            7 -> DashBoardActivity.onInactiveMenuConfirm(activity, dialog)
            8 -> DashBoardActivity.onRetryConfirm(activity, dialog)
            else -> DashBoardActivity.onTourDoneConfirm(activity, dialog)
        }
    }

    /**
     * 0 goes to the menu tour handler and 1 to the member one. Every other value goes to the
     * vendor one.
     */
    override fun onViewInflated(view: View) {
        when (classId) {
            0 -> DashBoardActivity.onMenuTourInflated(activity, view)
            1 -> DashBoardActivity.onMemberTourInflated(activity, view)
            else -> DashBoardActivity.onVendorTourInflated(activity, view)
        }
    }
}
