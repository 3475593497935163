/*
 * Child node of the tree, holding a code, a title and an update time, with equality by code
 * ignoring case.
 */
package app.model;

/**
 * @Description: 树形关系——子Bean
 */
public class GroupItem {
    public GroupItem(String code, String title, long updateTime) {
        this.code = code;
        this.title = title;
        this.updateTime = updateTime;
    }

    public String code;
    public String title;
    public long updateTime;

    @Override
    public boolean equals(Object obj) {
        try {
            GroupItem o = (GroupItem) obj;
            // A non-null code never equals an item whose code is null. An obj of another type goes
            // through the catch, where identity comparison gives false.
            return code == null || o == null ? super.equals(obj) : code.equalsIgnoreCase(o.code);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(obj);
        }
    }
}
