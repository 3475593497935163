/*
 * Kinds of picker screen, each with a display title and three flags read through getters. Only the
 * two DeptUser kinds have singleType false, showChildCount is set for the Dept, DeptAllSelect and
 * DeptUser kinds, and multiSelect is set for every Multi kind. The AllSelect constants have the
 * same title and flags as their base kinds, so code can tell them apart only by the constant
 * itself.
 */
package app.selector;

public enum SelectType {

    SingleParam("参数单选", true, false, false),
    MultiParam("参数多选", true, false, true),

    SingleDept("部门单选", true, true, false),
    MultiDept("部门多选", true, true, true),

    SingleDeptAllSelect("部门单选", true, true, false),
    MultiDeptAllSelcet("部门多选", true, true, true),

    SingleUser("人员单选", true, false, false),
    MultiUser("人员多选", true, false, true),

    SingleDeptUser("部门人员单选", false, true, false),
    MultiDeptUser("部门人员多选", false, true, true),

    SingleArea("行政区划单选", true, false, false),
    MultiArea("行政区划多选", true, false, true),

    SingleAreaAllSelcet("行政区划单选", true, false, false),
    MultiAreaAllSelcet("行政区划多选", true, false, true);

    private String title;
    private boolean singleType;
    private boolean showChildCount;
    private boolean multiSelect;

    SelectType(String title, boolean singleType, boolean showChildCount, boolean multiSelect) {
        this.title = title;
        this.singleType = singleType;
        this.showChildCount = showChildCount;
        this.multiSelect = multiSelect;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isShowChildCount() {
        return showChildCount;
    }

    public boolean isSingleType() {
        return singleType;
    }
}
