package u1;

import java.io.InputStream;
import java.io.OutputStream;

// A stored value's serializer over streams: a() default value, b(value, out) write, c(in) read.
public interface n0_2<T> {
    T a();

    Object b(Object value, OutputStream out);

    T c(InputStream in);
}
