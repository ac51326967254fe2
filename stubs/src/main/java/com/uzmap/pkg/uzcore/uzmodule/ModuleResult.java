// Stand-in for the APICloud engine's synchronous module result.
package com.uzmap.pkg.uzcore.uzmodule;

public class ModuleResult {
    private final Object value;

    public ModuleResult(String value) { this.value = value; }

    public ModuleResult(int value) { this.value = value; }

    public Object getValue() { return value; }
}
