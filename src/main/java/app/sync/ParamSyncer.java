package app.sync;

import com.zensalio.txsystem.bean.ParamBean;

import param.ParamStore;

import java.util.List;

/**
 * The synced dictionary params, kept in the param store under their own flag.
 */
public class ParamSyncer {
    /**
     * Readers must ask the param store for this same flag to get the synced params.
     */
    public static final String FLAG = "sync";

    /** Replaces the stored synced params with these. */
    public void save(List<ParamBean> list) {
        new ParamStore().save(list, FLAG);
    }
}
