/*
 * Keeps the synced users as whole JSON documents beside their uuid and department, so save stores
 * every bean field and findByDept rebuilds beans without column mapping.
 */
package app.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.zensalio.txsystem.bean.SysUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The synced users in the local store.
 */
public class UserSyncer {

    /** Replaces the stored users with these. */
    public void save(List<SysUserBean> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (SysUserBean user : list) {
            ContentValues row = new ContentValues();
            row.put("uuid", user.getUserUuid());
            row.put("dept_id", user.getDepartmentId());
            // Only uuid and dept_id are separate columns, as they are the key and the lookup
            // field; everything else lives in this JSON.
            row.put("json", JSON.toJSONString(user));
            rows.add(row);
        }
        // Every stored user is deleted first, so a user missing from list is gone after this call.
        SysHelper.replace(SysHelper.USER, null, null, rows);
    }

    /** The users of one department, in the order they were synced. */
    public List<SysUserBean> findByDept(String deptId) {
        List<SysUserBean> users = new ArrayList<>();
        try (SQLiteDatabase db = new SysHelper().getReadableDatabase();
             Cursor c = db.rawQuery("SELECT json FROM " + SysHelper.USER + " WHERE dept_id = ? ORDER BY rowid",
                     new String[]{deptId})) {
            while (c.moveToNext()) {
                users.add(JSON.parseObject(c.getString(0), SysUserBean.class));
            }
        }
        return users;
    }
}
