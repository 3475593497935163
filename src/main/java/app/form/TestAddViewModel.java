package app.form;

import androidx.databinding.ObservableField;

import app.validation.NotEmpty;
import app.validation.ValidateOrder;
import app.validation.Validated;

public class TestAddViewModel {
    /** The record's id on the server. */
    public ObservableField<String> uuid = new ObservableField<>();
    @ValidateOrder(1)
    @NotEmpty(msg = "检查情况不能为空！")
    public ObservableField<String> field01 = new ObservableField<>();
    @ValidateOrder(2)
    @NotEmpty(msg = "其他说明不能为空！")
    @Validated
    public ObservableField<String> field02 = new ObservableField<>();
    /**
     * This field and every other field without annotations has no validation rule attached. Give a
     * new ordered field the value 9 so the existing order stays.
     */
    public ObservableField<String> field03 = new ObservableField<>();
    @ValidateOrder(3)
    @NotEmpty(msg = "滚轮参数单选不能为空！")
    @Validated
    public ObservableField<String> field04 = new ObservableField<>();
    public ObservableField<String> field05 = new ObservableField<>();
    @ValidateOrder(4)
    @NotEmpty(msg = "多级滚轮参数单选不能为空！")
    @Validated
    public ObservableField<String> field06 = new ObservableField<>();
    public ObservableField<String> field07 = new ObservableField<>();
    @ValidateOrder(5)
    @NotEmpty(msg = "跳转参数单选不能为空！")
    @Validated
    public ObservableField<String> field08 = new ObservableField<>();
    public ObservableField<String> field09 = new ObservableField<>();
    @ValidateOrder(6)
    @NotEmpty(msg = "参数多选不能为空！")
    @Validated
    public ObservableField<String> field10 = new ObservableField<>();
    public ObservableField<String> field11 = new ObservableField<>();
    @ValidateOrder(7)
    @NotEmpty(msg = "部门人员单选不能为空！")
    @Validated
    public ObservableField<String> field12 = new ObservableField<>();
    public ObservableField<String> field13 = new ObservableField<>();
    public ObservableField<String> field14 = new ObservableField<>();
    @ValidateOrder(8)
    @NotEmpty(msg = "部门人员多选不能为空！")
    @Validated
    public ObservableField<String> field15 = new ObservableField<>();
    public ObservableField<String> field16 = new ObservableField<>();
    public ObservableField<String> field17 = new ObservableField<>();
    public ObservableField<String> field18 = new ObservableField<>();
    public ObservableField<String> field19 = new ObservableField<>();
    public ObservableField<String> field20 = new ObservableField<>();
    public ObservableField<String> field21 = new ObservableField<>();
    public ObservableField<String> field22 = new ObservableField<>();
    public ObservableField<String> field23 = new ObservableField<>();
    public ObservableField<String> field24 = new ObservableField<>();
    public ObservableField<String> field25 = new ObservableField<>();
    public ObservableField<String> field26 = new ObservableField<>();
    public ObservableField<String> field27 = new ObservableField<>();
    public ObservableField<String> field28 = new ObservableField<>();
    public ObservableField<String> field29 = new ObservableField<>();
    public ObservableField<String> field30 = new ObservableField<>();
}
