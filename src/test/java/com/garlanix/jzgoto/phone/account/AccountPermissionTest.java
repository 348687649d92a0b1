package com.garlanix.jzgoto.phone.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.setting.PermissionManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The permissions screen lists each permission it asks about and shows whether it is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPermissionTest {

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void permissionsScreenShowsEachPermissionWithItsGrantState() {
        // Camera is granted before the screen is built, so the first row starts as open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PermissionManagerActivity> controller = Robolectric.buildActivity(PermissionManagerActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyList);
        // The list is laid out by hand, because its children stay empty until then.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals("权限管理", ((TextView) controller.get().findViewById(R.id.tvTitle)).getText().toString());
        // Two rows: camera first, and storage second, as the grant below shows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("允许示例应用访问相机", row(list, 0, R.id.tv_permission_name));
        assertEquals("已开启", row(list, 0, R.id.tv_permission_state));
        assertEquals("去设置", row(list, 1, R.id.tv_permission_state));

        // a permission granted in the system settings shows as open when the screen comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Resuming makes the screen check the grants again. After that, idling and laying out
        // again rebinds the rows.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("已开启", row(list, 1, R.id.tv_permission_state));
    }
}
