// Stand-in for AutoConfig's field annotations.
package me.shedaniel.autoconfig.annotation;

public @interface ConfigEntry {
    @interface ColorPicker {}

    @interface Gui {
        @interface Tooltip {}
    }
}
