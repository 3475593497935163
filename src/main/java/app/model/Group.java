/*
 * Parent node of a two-level tree. Two groups are equal when their codes match ignoring case;
 * identity is used when this code or obj is null, or when obj isn't a Group.
 */
package app.model;

import java.util.List;

/**
 * @Description: 树形结构——父Bean
 */
public class Group {
    public String name;
    public String code;
    public GroupItem parent;
    public List<GroupItem> children;

    @Override
    public boolean equals(Object obj) {
        try {
            Group o = (Group) obj;
            return code == null || o == null ? super.equals(obj) : code.equalsIgnoreCase(o.code);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(obj);
        }
    }
}
