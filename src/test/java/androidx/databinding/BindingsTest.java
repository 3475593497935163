package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.databinding.ActivityTestAddBinding;
import com.zensalio.txsystem.databinding.ActivityHosteditBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.form.TestAddViewModel;

/** The layouts both mappers list, bound through DataBindingUtil as the screens bind them. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final String[] LAYOUTS = {
            // com.zensalio.tuxun.DataBinderMapperImpl
            "activity_home", "activity_test_add", "app_camera_photo", "app_toolbar", "fragment_do", "fragment_five",
            "fragment_four", "fragment_one", "fragment_three", "fragment_tow", "fragment_undo",
            // com.zensalio.txsystem.DataBinderMapperImpl
            "activity_hik_player", "activity_hostedit", "activity_login", "activity_multi_image_selector",
            "activity_print_view", "activity_welcome", "activity_x5_fileview", "banner", "camera_photo",
            "fragment_mpchart", "fragment_x5_fileview", "item_printview", "item_tree_multidept",
            "item_tree_multideptuser_dept", "item_tree_multideptuser_user", "item_tree_multiparam",
            "item_tree_multiuser", "item_tree_singledept", "item_tree_singledeptuser_dept",
            "item_tree_singledeptuser_user", "item_tree_singleparam", "item_tree_singleuser", "notification_view",
            "toolbar"};

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    private <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
    }

    private static void runRebinds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyListedLayoutResolvesToItsBinding() {
        for (String name : LAYOUTS) {
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            ViewDataBinding binding = inflate(id);
            StringBuilder expected = new StringBuilder();
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, expected + "BindingImpl", binding.getClass().getSimpleName());
        }
    }

    @Test
    public void aTwoWayFieldAndItsViewFollowEachOther() {
        ActivityHosteditBinding binding = inflate(R.layout.activity_hostedit);
        ObservableField<String> host = new ObservableField<>("a.test:8080");
        binding.setHe(host);
        binding.executePendingBindings();
        assertEquals("a.test:8080", binding.etHost.getText().toString());

        host.set("b.test:8080");
        runRebinds();
        assertEquals("b.test:8080", binding.etHost.getText().toString());

        binding.etHost.setText("c.test:9090");
        assertEquals("c.test:9090", host.get());
    }

    @Test
    public void theAddFormBindsItsFieldsAndIncludes() {
        ActivityTestAddBinding binding = inflate(R.layout.activity_test_add);
        TestAddViewModel form = new TestAddViewModel();
        form.date.set("20261212");
        binding.setViewModel(form);
        binding.executePendingBindings();
        assertEquals("2026-12-12", binding.tvDate.getText().toString());
        assertSame(binding.toolbar.getRoot(), binding.getRoot().findViewById(R.id.toolbar_include));

        binding.etDesc.setText("粉尘浓度正常");
        assertEquals("粉尘浓度正常", form.desc.get());
        assertEquals("粉尘浓度正常", form.field01.get());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRootWithAnotherLayoutsTagIsRefused() {
        View banner = inflater.inflate(R.layout.banner, null);
        banner.setTag("layout/toolbar_0");
        new DataBinderMapperImpl().getDataBinder(null, banner, R.layout.banner);
    }
}
