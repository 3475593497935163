package contract;

import com.zensalio.txsystem.bean.NaviStatiBean;

/**
 * The home screen's bottom navigation, which shows the counts as badges.
 */
public interface NaviStatiView {
    /**
     * Gives the counts for the badges; a failure goes to onNaviStatiError instead.
     */
    void onNaviStatiLoaded(NaviStatiBean entity);

    /** -1 when the server could not be reached, 0 when its answer was no counts. */
    void onNaviStatiError(int code, String msg);
}
