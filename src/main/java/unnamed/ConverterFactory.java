/*
 * Supplies built-in converters for a converter chain: one a method picks a response-body converter
 * by target type, the other a picks a request-body converter, and b picks a to-string converter,
 * each returning null when the type is not handled. Each converter is a stateless singleton held
 * in its INSTANCE field.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ProtocolException;

/**
 * Built-in converters.
 */
public final class ConverterFactory extends Qr.a {
  // Converters for response bodies.
  @Override
  public Qr<jq, ?> a(Type type,
      Annotation[] annotations, hs retrofit) {
    // A jq target is passed through as is when js.a reports Fs among the annotations; otherwise it
    // goes to BufferedResponseConverter.
    if (type == jq.class) {
      return js.a(annotations, Fs.class)
          ? ResponseIdentityConverter.INSTANCE
          : BufferedResponseConverter.INSTANCE;
    }
    // A Void target gets a converter that closes the body and returns null, so the body is
    // released without being read.
    if (type == Void.class) {
      return VoidResponseConverter.INSTANCE;
    }
    return null;
  }

  // Converters for request bodies.
  @Override
  public Qr<?, fq> a(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, hs retrofit) {
    // Any type whose raw class, as given by js.c, is fq or a subtype of it is sent unchanged.
    if (fq.class.isAssignableFrom(js.c(type))) {
      return RequestIdentityConverter.INSTANCE;
    }
    return null;
  }

  static final class VoidResponseConverter implements Qr<jq, Void> {
    public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

    public VoidResponseConverter() {}

    @Override public Void a(jq value) {
      value.close();
      return null;
    }
  }

  static final class RequestIdentityConverter implements Qr<fq, fq> {
    public static final RequestIdentityConverter INSTANCE = new RequestIdentityConverter();

    public RequestIdentityConverter() {}

    @Override public fq a(fq value) {
      return value;
    }
  }

  static final class ResponseIdentityConverter implements Qr<jq, jq> {
    public static final ResponseIdentityConverter INSTANCE = new ResponseIdentityConverter();

    public ResponseIdentityConverter() {}

    @Override public jq a(jq value) {
      return value;
    }
  }

  static final class BufferedResponseConverter implements Qr<jq, jq> {
    public static final BufferedResponseConverter INSTANCE = new BufferedResponseConverter();

    public BufferedResponseConverter() {}

    /**
     * The finally closes the original body even when js.a throws, so the returned value must not
     * depend on value staying open.
     */
    @Override public jq a(jq value) throws EOFException, InterruptedIOException, ProtocolException, ir {
      try {
        return js.a(value);
      } finally {
        value.close();
      }
    }
  }

  static final class StringIdentityConverter implements Qr<String, String> {
    public static final StringIdentityConverter INSTANCE = new StringIdentityConverter();

    public StringIdentityConverter() {}

    @Override public String a(String value) {
      return value;
    }
  }

  static final class ObjectToStringConverter implements Qr<Object, String> {
    public static final ObjectToStringConverter INSTANCE = new ObjectToStringConverter();

    public ObjectToStringConverter() {}

    /**
     * A null value throws NullPointerException here.
     */
    @Override public String a(Object value) {
      return value.toString();
    }
  }

  // Converters to strings.
  @Override
  public Qr<?, String> b(Type type, Annotation[] annotations,
                                              hs retrofit) {
    // Only an exact String type matches; subtypes and all other types get null.
    if (type == String.class) {
      return StringIdentityConverter.INSTANCE;
    }
    return null;
  }
}
