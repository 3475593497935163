package ui;

import com.zensalio.txsystem.bean.PrintBean;

import java.util.List;

/**
 * The print screen as its presenter drives it.
 */
public interface PrintView {
    /** The print plug-ins the server offers. */
    void showPrints(List<PrintBean> prints);

    /** 404 when the server could not be reached, 405 when its answer was no print list. */
    void showPrintsError(int code);

    /** The document to print, saved at this local path. */
    void showAttachment(String path);
}
