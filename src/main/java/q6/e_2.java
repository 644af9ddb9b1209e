package q6;

// kotlinx SerialDescriptor under its short name.
public interface e_2 extends kotlinx.serialization.descriptors.SerialDescriptor {
}
