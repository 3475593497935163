/*
 * Writes the department list into the local store and reads it back one level at a time. save
 * rewrites the whole department table through SysHelper.replace, and findByPid queries that same
 * table, so it sees only what the last save wrote.
 */
package app.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensalio.txsystem.bean.SysDepartMentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The synced departments in the local store.
 */
public class DeptSyncer {

    /** Replaces the stored departments with these. */
    public void save(List<SysDepartMentBean> list) {
        // Only uuid, pid and name are stored; the counts are worked out again on each read.
        List<ContentValues> rows = new ArrayList<>();
        for (SysDepartMentBean dept : list) {
            ContentValues row = new ContentValues();
            row.put("uuid", dept.getUuid());
            row.put("pid", dept.getPid());
            row.put("name", dept.getDeparmentName());
            rows.add(row);
        }
        // A null where deletes every row first, so an empty list clears the table; a uuid given
        // twice keeps the later row through the replace-on-conflict insert.
        SysHelper.replace(SysHelper.DEPT, null, null, rows);
    }

    /** The departments directly under pid, each with its own departments' and users' counts. */
    public List<SysDepartMentBean> findByPid(String pid) {
        List<SysDepartMentBean> depts = new ArrayList<>();
        // Both counts come from correlated subqueries on d.uuid, so a department with two
        // sub-departments and no users reads 2 and 0.
        try (SQLiteDatabase db = new SysHelper().getReadableDatabase();
             Cursor c = db.rawQuery("SELECT d.uuid, d.pid, d.name,"
                     + " (SELECT COUNT(*) FROM " + SysHelper.DEPT + " s WHERE s.pid = d.uuid),"
                     + " (SELECT COUNT(*) FROM " + SysHelper.USER + " u WHERE u.dept_id = d.uuid)"
                     + " FROM " + SysHelper.DEPT + " d WHERE d.pid = ? ORDER BY d.rowid", new String[]{pid})) {
            while (c.moveToNext()) {
                SysDepartMentBean dept = new SysDepartMentBean();
                dept.setUuid(c.getString(0));
                dept.setPid(c.getString(1));
                dept.setDeparmentName(c.getString(2));
                dept.setChildDeptCount(c.getInt(3));
                dept.setChildUserCount(c.getInt(4));
                depts.add(dept);
            }
        }
        return depts;
    }
}
