/*
 * Each method sends a non-blank file path to the same route under key file_path, and otherwise
 * shows a short toast instead of navigating. The three methods differ only in the integer source
 * tag they attach: none, 1 or 2.
 */
package attachment;

import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import router.Router;

public class AttachmentOpener {
    /**
     * 打开附件
     * @param filePath 附件路径
     */
    public static void openAttachment(String filePath) {
        // A null, empty or whitespace-only path takes the toast branch, so no screen opens.
        if (StringUtils.isNotBlank(filePath)) {
            Router.getInstance().build("/txsystem/common/tbs/x5fileviewaty")
                    .withString("file_path", filePath)
                    .navigate();
        } else {
            ToastUtils.showShortToastText("附件路径不能为空");
        }
    }

    /**
     * 打开附件（来源 1）
     * @param filePath 附件路径
     */
    public static void openAssetAttachment(String filePath) {
        if (StringUtils.isNotBlank(filePath)) {
            // Identical to openAttachment apart from adding file_source 1.
            Router.getInstance().build("/txsystem/common/tbs/x5fileviewaty")
                    .withString("file_path", filePath)
                    .withInt("file_source", 1)
                    .navigate();
        } else {
            ToastUtils.showShortToastText("附件路径不能为空");
        }
    }

    /**
     * 打开附件（来源 2）
     * @param filePath 附件路径
     */
    public static void openUrlAttachment(String filePath) {
        if (StringUtils.isNotBlank(filePath)) {
            // Same as openAssetAttachment, but the file_source value is 2.
            Router.getInstance().build("/txsystem/common/tbs/x5fileviewaty")
                    .withString("file_path", filePath)
                    .withInt("file_source", 2)
                    .navigate();
        } else {
            ToastUtils.showShortToastText("附件路径不能为空");
        }
    }
}
