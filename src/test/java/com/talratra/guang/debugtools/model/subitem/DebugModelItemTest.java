package com.talratra.guang.debugtools.model.subitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Switch;

import com.talratra.guang.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugModelItemTest {

    @Test
    public void aSwitchItemMadeByTheFactoryReportsItsChangesToItsSetting() {
        Context context = RuntimeEnvironment.getApplication();
        List<Boolean> changes = new ArrayList<>();
        DebugModelItem item = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                return false;
            }

            @Override
            public void onChangeValue(Context ctx, boolean changeTo) {
                changes.add(changeTo);
            }

            @Override
            public String showTitle() {
                return "debug switch";
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
        DebugModel model = DebugModel.newDebugModel(context, "model").appendItem(item);

        Switch view = (Switch) model.getItems().get(0).createView(context);
        view.performClick();

        assertTrue(view.isChecked());
        assertEquals(List.of(true), changes);
        assertEquals("debug switch", view.getText().toString());
    }
}
