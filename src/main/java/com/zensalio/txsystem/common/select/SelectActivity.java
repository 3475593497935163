/*
 * Shows a picker chosen by the SelectType extra. onCreate reads that extra, takes the toolbar
 * title from it, and on first creation adds the matching fragment to select_container. newPicker
 * maps each type to one fragment class. The all-select department variants share the fragment of
 * their plain single or multi type.
 */
package com.zensalio.txsystem.common.select;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.common.select.fragment.MultiDeptFragment;
import com.zensalio.txsystem.common.select.fragment.MultiDeptUserFragment;
import com.zensalio.txsystem.common.select.fragment.MultiParamFragment;
import com.zensalio.txsystem.common.select.fragment.MultiUserFragment;
import com.zensalio.txsystem.common.select.fragment.SingleDeptFragment;
import com.zensalio.txsystem.common.select.fragment.SingleDeptUserFragment;
import com.zensalio.txsystem.common.select.fragment.SingleParamFragment;
import com.zensalio.txsystem.common.select.fragment.SingleUserFragment;

import app.selector.SelectType;

/**
 * The tree pickers' screen: it shows the picker of the intent's SelectType ("select_type"), with
 * the intent's extras as the picker's arguments. The picker's OK sets the result (select_codes,
 * select_names, select_codes2) and closes the screen.
 */
public class SelectActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "select_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        initToolbar(findViewById(R.id.toolbar));
        // The extra must be present. Without it the type is null, and setting the title throws a
        // NullPointerException.
        SelectType type = (SelectType) getIntent().getSerializableExtra(EXTRA_TYPE);
        ((TextView) findViewById(R.id.title_view)).setText(type.getTitle());
        // This runs only on first creation. After a recreation the fragment manager brings back
        // the picker it already holds, so adding again would put a second picker on top.
        if (savedInstanceState == null) {
            Fragment picker = newPicker(type);
            // The picker gets every extra of the intent as its arguments, select_type among them.
            picker.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.select_container, picker).commit();
        }
    }

    private static Fragment newPicker(SelectType type) {
        switch (type) {
            case SingleParam:
                return new SingleParamFragment();
            case MultiParam:
                return new MultiParamFragment();
            case SingleDept:
            // SingleDeptAllSelect uses the same fragment as SingleDept. The fragment can still
            // tell them apart through the select_type argument.
            case SingleDeptAllSelect:
                return new SingleDeptFragment();
            case MultiDept:
            case MultiDeptAllSelcet:
                return new MultiDeptFragment();
            case SingleUser:
                return new SingleUserFragment();
            case MultiUser:
                return new MultiUserFragment();
            case SingleDeptUser:
                return new SingleDeptUserFragment();
            case MultiDeptUser:
                return new MultiDeptUserFragment();
            default:
                // Any SelectType constant not listed here makes onCreate throw, so the screen
                // never appears.
                throw new IllegalArgumentException("no picker for " + type);
        }
    }
}
