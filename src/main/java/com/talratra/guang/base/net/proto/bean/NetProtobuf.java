/*
 * Hand-written protobuf decoder for a response envelope. parseFrom reads tags from a
 * CodedInputStream until the input ends, filling msg, code and data and skipping any other field,
 * so unknown fields are tolerated. A field that is absent keeps its default: an empty string, 0 or
 * empty bytes.
 */
package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class NetProtobuf {

    private NetProtobuf() {
    }

    /** The protocol's response envelope: msg = 1 (string), code = 2 (int32), data = 3 (bytes). */
    public static final class Response {

        private String msg = "";
        private int code;
        private ByteString data = ByteString.EMPTY;

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            Response response = new Response();
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            try {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the message.
                        case 0:
                            return response;
                        // A tag is the field number shifted left by 3 plus the wire type: 10 is
                        // field 1 length-delimited, 16 is field 2 varint, and 26 is field 3
                        // length-delimited.
                        case 10:
                            response.msg = input.readStringRequireUtf8();
                            break;
                        case 16:
                            // If a field appears twice, the later value overwrites the earlier
                            // one.
                            response.code = input.readInt32();
                            break;
                        case 26:
                            response.data = input.readBytes();
                            break;
                        default:
                            // skipField returns false on an end-group tag, which also stops
                            // parsing and returns what was read so far.
                            if (!input.skipField(tag)) {
                                return response;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                // Other I/O errors are wrapped so that callers handle only one exception type.
                throw new InvalidProtocolBufferException(e);
            }
        }

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public ByteString getData() {
            return data;
        }
    }
}
