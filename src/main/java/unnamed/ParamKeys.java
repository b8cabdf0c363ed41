/*
 * Groups seven string constants that StringDecoder produces once, when this interface is
 * initialized. Every reader shares these values as implicitly public static final fields.
 */
package unnamed;

/**
 * 运行时解码的字符串常量
 */
public interface ParamKeys {
    String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
