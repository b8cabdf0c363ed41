package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {


    public static final class AdAutoStrategyRequest extends GeneratedMessageV3 implements AdAutoStrategyRequestOrBuilder {


        public static final class Builder extends GeneratedMessageV3.Builder implements AdAutoStrategyRequestOrBuilder {

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.mergeUnknownFields(unknownFields);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }


            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.setField(field, value);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }


            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.setRepeatedField(field, index, value);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }


            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.setUnknownFields(unknownFields);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder clear() {
                long currentTimeMillis = System.currentTimeMillis();
                super.clear();
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            @Override
            public AdAutoStrategyRequest getDefaultInstanceForType() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest defaultInstance = getDefaultInstance();
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return defaultInstance;
            }

            @Override
            public AdAutoStrategyRequest build() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest result = buildPartial();
                if (!result.isInitialized()) {
                    UninitializedMessageException exception = newUninitializedMessageException(result);
                    long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                    if (nanoTime > 1713948058361L) {
                        System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw exception;
                }
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public AdAutoStrategyRequest buildPartial() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest result = new AdAutoStrategyRequest(this);
                onBuilt();
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public Builder clone() {
                long currentTimeMillis = System.currentTimeMillis();
                Builder result = (Builder) super.clone();
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder result = (Builder) super.clearField(field);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder result = (Builder) super.clearOneof(oneof);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder result = (Builder) super.addRepeatedField(field, value);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                long currentTimeMillis = System.currentTimeMillis();
                if (other instanceof AdAutoStrategyRequest) {
                    Builder result = mergeFrom((AdAutoStrategyRequest) other);
                    long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                    if (nanoTime > 1713948058361L) {
                        System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                super.mergeFrom(other);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder mergeFrom(AdAutoStrategyRequest other) {
                long currentTimeMillis = System.currentTimeMillis();
                if (other == AdAutoStrategyRequest.getDefaultInstance()) {
                    long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                    if (nanoTime > 1713948058361L) {
                        System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest parsedMessage = null;
                AdAutoStrategyRequest result;
                try {
                    try {
                        result = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (AdAutoStrategyRequest) e.getUnfinishedMessage();
                        IOException ioException = e.unwrapIOException();
                        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis > 1713948058361L) {
                            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw ioException;
                    }
                } catch (Throwable t) {
                    // keep whatever was parsed before the failure, then rethrow
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                    if (nanoTime > 1713948058361L) {
                        System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw t;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058361L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

        }


    }

    public interface AdAutoStrategyRequestOrBuilder extends MessageOrBuilder {
    }


    public interface ApiResponseOrBuilder extends MessageOrBuilder {


        int getCode();

        AdAutoStrategyResponse getData();


        AdAutoStrategyResponseOrBuilder getDataOrBuilder();


        boolean hasMsg();


        String getMsg();


        ByteString getMsgBytes();


        boolean hasCode();


        boolean hasData();

    }

    public static final class ApiResponse extends GeneratedMessageV3 implements ApiResponseOrBuilder {

        public static final int MSG_FIELD_NUMBER = 1;
        private volatile Object msg_;
        public static final int CODE_FIELD_NUMBER = 2;
        private int code_;
        public static final int DATA_FIELD_NUMBER = 3;
        private AdAutoStrategyResponse data_;
        private static final long serialVersionUID = 0L;
        private static final ApiResponse DEFAULT_INSTANCE = new ApiResponse();
        @Deprecated
        public static final Parser<ApiResponse> PARSER = new AbstractParser<ApiResponse>() {
            @Override
            public ApiResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse response = new ApiResponse(input, extensionRegistry);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1713948058367L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response;
            }
        };
        private byte memoizedIsInitialized = -1;
        private int bitField0_;
    }
}
