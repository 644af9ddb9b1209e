package s6;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// kotlinx PluginGeneratedSerialDescriptor: l(name, optional) is addElement.
public final class u0_2 extends PluginGeneratedSerialDescriptor implements q6.e_2 {
    public u0_2(String serialName, a0_2 serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void l(String name, boolean optional) {
        addElement(name, optional);
    }
}
