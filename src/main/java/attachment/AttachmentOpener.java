package attachment;

import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import k.a_2;

public class AttachmentOpener {
    /**
     * 打开附件
     * @param filePath 附件路径
     */
    public static void openAttachment(String filePath) {
        if (StringUtils.isNotBlank(filePath)) {
            // Blank, empty or null paths never reach the viewer route and instead show a short
            // toast.
            a_2.c().a("/txsystem/common/tbs/x5fileviewaty")
                    .Q("file_path", filePath)
                    .A();
        } else {
            ToastUtils.showShortToastText("附件路径不能为空");
        }
    }

    /**
     * 打开附件（来源 1）
     * @param filePath 附件路径
     */
    public static void openAttachmentSource1(String filePath) {
        if (StringUtils.isNotBlank(filePath)) {
            // Source 1 differs from openAttachment only by adding "file_source" with the value 1,
            // so the viewer can tell the caller apart.
            a_2.c().a("/txsystem/common/tbs/x5fileviewaty")
                    .Q("file_path", filePath)
                    .N("file_source", 1)
                    .A();
        } else {
            ToastUtils.showShortToastText("附件路径不能为空");
        }
    }

    /**
     * 打开附件（来源 2）
     * @param filePath 附件路径
     */
    public static void openAttachmentSource2(String filePath) {
        if (StringUtils.isNotBlank(filePath)) {
            // Same route and extra as source 1, but "file_source" is set to 2.
            a_2.c().a("/txsystem/common/tbs/x5fileviewaty")
                    .Q("file_path", filePath)
                    .N("file_source", 2)
                    .A();
        } else {
            ToastUtils.showShortToastText("附件路径不能为空");
        }
    }
}
