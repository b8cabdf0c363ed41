/*
 * Debug item factory for button rows. buildItem returns a new DebugModelItemButton but ignores
 * config, so the caller must pass the setting through setIDebugModelItemSetting before createView.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    @Override
    public DebugModelItem<MISettingButton> buildItem(MISettingButton config) {
        return new DebugModelItemButton();
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {

        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }

    public static class DebugModelItemButton extends DebugModelItem<MISettingButton> {

        @Override
        public View createView(Context context) {
            Button button = new Button(context);
            // The setting is read here for the label and again on each click for onClick, so
            // replacing it later changes what a click does but not the label.
            button.setText(setting.showTitle());
            button.setOnClickListener(v -> setting.onClick(context));
            return button;
        }
    }
}
