package contract;

/**
 * The add form: a submission in progress, its failure (404 server not reached, 405 an answer that
 * is not a success, 406 a message to show), its success, and the focus taken from the inputs.
 */
public interface TestAddView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    /**
     * errorType is 404, 405 or 406 as above; with 406, msg is the text to show.
     */
    void onError(int errorType, String msg);

    void onSubmitSuccess();

    void resetFocus();
}
