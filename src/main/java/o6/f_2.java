package o6;

// kotlinx UnknownFieldException: a decoder gave an element index the serializer does not know.
public final class f_2 extends d {
    public f_2(int index) {
        super("An unknown field for index " + index, null);
    }
}
