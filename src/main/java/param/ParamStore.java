package param;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensalio.txsystem.bean.ParamBean;

import app.sync.SysHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary params in the local store. Each list is kept under a flag (where it came from), and
 * saving a list replaces the one kept under the same flag.
 */
public class ParamStore {

    public void save(List<ParamBean> list, String flag) {
        List<ContentValues> rows = new ArrayList<>();
        for (ParamBean param : list) {
            ContentValues row = new ContentValues();
            // The flag on every row is what the replace below matches on.
            row.put("flag", flag);
            row.put("value", param.getValue());
            row.put("pid", param.getPid());
            row.put("text", param.getText());
            rows.add(row);
        }
        // Only rows under this flag are replaced; lists saved under other flags stay.
        SysHelper.replace(SysHelper.PARAM, "flag = ?", new String[]{flag}, rows);
    }

    /** The params directly under pid, each with the number of its own children. */
    public List<ParamBean> findByPid(String pid) {
        List<ParamBean> params = new ArrayList<>();
        // Cursor and database are both closed when the block ends, even on an exception.
        try (SQLiteDatabase db = new SysHelper().getReadableDatabase();
             Cursor c = db.rawQuery("SELECT p.value, p.pid, p.text,"
                     + " (SELECT COUNT(*) FROM " + SysHelper.PARAM + " s WHERE s.pid = p.value)"
                     + " FROM " + SysHelper.PARAM + " p WHERE p.pid = ? ORDER BY p.rowid", new String[]{pid})) {
            while (c.moveToNext()) {
                ParamBean param = new ParamBean();
                param.setValue(c.getString(0));
                param.setPid(c.getString(1));
                param.setText(c.getString(2));
                param.setCount(c.getInt(3));
                params.add(param);
            }
        }
        return params;
    }
}
