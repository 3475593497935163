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

    // The names the form's binding and screen use for the fields above.
    public ObservableField<String> desc = field01, description = field01;
    public ObservableField<String> option = field02;
    public ObservableField<String> area = field03, areaText = field03;
    public ObservableField<String> singlepValue = field04, singleParamValue = field04;
    public ObservableField<String> singlepText = field05, singleParamText = field05;
    public ObservableField<String> singlep1Value = field06, doubleParamValue = field06;
    public ObservableField<String> singlep1Text = field07, doubleParamText = field07;
    public ObservableField<String> singlep2Value = field08, singleStaffCodes = field08;
    public ObservableField<String> singlep2Text = field09, singleStaffNames = field09;
    public ObservableField<String> multipValue = field10, multiStaffCodes = field10;
    public ObservableField<String> multipText = field11, multiStaffNames = field11;
    public ObservableField<String> singledeptuserValue = field12, singleDeptUserCodes = field12;
    public ObservableField<String> singledeptuserText = field13, singleDeptUserNames = field13;
    public ObservableField<String> singleDeptUserDeptCodes = field14;
    public ObservableField<String> multideptuserValue = field15, multiDeptUserCodes = field15;
    public ObservableField<String> multideptuserText = field16, multiDeptUserNames = field16;
    public ObservableField<String> multiDeptUserDeptCodes = field17;
    public ObservableField<String> singleuserValue = field18, singleUserCodes = field18;
    public ObservableField<String> singleuserText = field19, singleUserNames = field19;
    public ObservableField<String> singleUserDeptCodes = field20;
    public ObservableField<String> multiuserValue = field21, multiUserCodes = field21;
    public ObservableField<String> multiuserText = field22, multiUserNames = field22;
    public ObservableField<String> multiUserDeptCodes = field23;
    public ObservableField<String> singledeptValue = field24, singleDeptCodes = field24;
    public ObservableField<String> singledeptText = field25, singleDeptNames = field25;
    public ObservableField<String> mulideptValue = field26, multiDeptCodes = field26;
    public ObservableField<String> mulideptText = field27, multiDeptNames = field27;
    public ObservableField<String> areaCode = field28;
    public ObservableField<String> date = field29;
    public ObservableField<String> time = field30;
}
