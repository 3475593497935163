/*
 * Form model for one record: each ObservableField holds one input, mostly in pairs where the
 * Codes/Value field keeps the picked codes and the Names/Text field keeps the shown labels. Eight
 * fields carry @NotEmpty with a message and a distinct @ValidateOrder from 1 to 8, and all of them
 * except description also carry @Validated; the other fields carry no validation annotation. The
 * last block declares aliases that point at the same ObservableField objects, so a binding written
 * against either name reads and writes one value.
 */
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
    public ObservableField<String> description = new ObservableField<>();
    @ValidateOrder(2)
    @NotEmpty(msg = "其他说明不能为空！")
    @Validated
    public ObservableField<String> option = new ObservableField<>();
    /**
     * Shown text for the area, while its code sits in areaCode; neither carries a validation
     * annotation.
     */
    public ObservableField<String> areaText = new ObservableField<>();
    @ValidateOrder(3)
    @NotEmpty(msg = "滚轮参数单选不能为空！")
    @Validated
    public ObservableField<String> singleParamValue = new ObservableField<>();
    public ObservableField<String> singleParamText = new ObservableField<>();
    @ValidateOrder(4)
    @NotEmpty(msg = "多级滚轮参数单选不能为空！")
    @Validated
    public ObservableField<String> doubleParamValue = new ObservableField<>();
    public ObservableField<String> doubleParamText = new ObservableField<>();
    @ValidateOrder(5)
    @NotEmpty(msg = "跳转参数单选不能为空！")
    @Validated
    public ObservableField<String> singleStaffCodes = new ObservableField<>();
    public ObservableField<String> singleStaffNames = new ObservableField<>();
    @ValidateOrder(6)
    @NotEmpty(msg = "参数多选不能为空！")
    @Validated
    public ObservableField<String> multiStaffCodes = new ObservableField<>();
    public ObservableField<String> multiStaffNames = new ObservableField<>();
    @ValidateOrder(7)
    @NotEmpty(msg = "部门人员单选不能为空！")
    @Validated
    public ObservableField<String> singleDeptUserCodes = new ObservableField<>();
    public ObservableField<String> singleDeptUserNames = new ObservableField<>();
    /**
     * Department codes of the picked user, kept beside the codes and names; no alias below refers
     * to it.
     */
    public ObservableField<String> singleDeptUserDeptCodes = new ObservableField<>();
    @ValidateOrder(8)
    @NotEmpty(msg = "部门人员多选不能为空！")
    @Validated
    public ObservableField<String> multiDeptUserCodes = new ObservableField<>();
    public ObservableField<String> multiDeptUserNames = new ObservableField<>();
    public ObservableField<String> multiDeptUserDeptCodes = new ObservableField<>();
    public ObservableField<String> singleUserCodes = new ObservableField<>();
    public ObservableField<String> singleUserNames = new ObservableField<>();
    public ObservableField<String> singleUserDeptCodes = new ObservableField<>();
    public ObservableField<String> multiUserCodes = new ObservableField<>();
    public ObservableField<String> multiUserNames = new ObservableField<>();
    public ObservableField<String> multiUserDeptCodes = new ObservableField<>();
    public ObservableField<String> singleDeptCodes = new ObservableField<>();
    public ObservableField<String> singleDeptNames = new ObservableField<>();
    public ObservableField<String> multiDeptCodes = new ObservableField<>();
    public ObservableField<String> multiDeptNames = new ObservableField<>();
    public ObservableField<String> areaCode = new ObservableField<>();
    /**
     * Date and time are kept as plain strings, and this class enforces no format on them.
     */
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();

    // The other names the form's binding and screen use for the fields above.
    public ObservableField<String> desc = description, area = areaText;
    public ObservableField<String> singlepValue = singleParamValue, singlepText = singleParamText;
    public ObservableField<String> singlep1Value = doubleParamValue, singlep1Text = doubleParamText;
    /**
     * singlep2 maps to the single staff pick and, on the next line, multip maps to the multi staff
     * pick.
     */
    public ObservableField<String> singlep2Value = singleStaffCodes, singlep2Text = singleStaffNames;
    public ObservableField<String> multipValue = multiStaffCodes, multipText = multiStaffNames;
    public ObservableField<String> singledeptuserValue = singleDeptUserCodes, singledeptuserText = singleDeptUserNames;
    public ObservableField<String> multideptuserValue = multiDeptUserCodes, multideptuserText = multiDeptUserNames;
    public ObservableField<String> singleuserValue = singleUserCodes, singleuserText = singleUserNames;
    public ObservableField<String> multiuserValue = multiUserCodes, multiuserText = multiUserNames;
    public ObservableField<String> singledeptValue = singleDeptCodes, singledeptText = singleDeptNames;
    public ObservableField<String> mulideptValue = multiDeptCodes, mulideptText = multiDeptNames;
}
