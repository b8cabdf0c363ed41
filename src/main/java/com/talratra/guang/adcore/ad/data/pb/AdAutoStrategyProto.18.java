package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyResponseOrBuilder extends MessageOrBuilder {

        List<AdAutoStrategy> getAutoStrategiesList();

        AdAutoStrategy getAutoStrategies(int index);

        int getAutoStrategiesCount();

        List<? extends AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList();

        AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(int index);

        List<AdAutoStrategy> getAutoV2StrategiesList();

        AdAutoStrategy getAutoV2Strategies(int index);

        int getAutoV2StrategiesCount();

        List<? extends AdAutoStrategyOrBuilder> getAutoV2StrategiesOrBuilderList();

        AdAutoStrategyOrBuilder getAutoV2StrategiesOrBuilder(int index);
    }

    public interface ApiResponseOrBuilder extends MessageOrBuilder {

        boolean hasMsg();

        String getMsg();

        ByteString getMsgBytes();

        boolean hasCode();

        int getCode();

        boolean hasData();

        AdAutoStrategyResponse getData();

        AdAutoStrategyResponseOrBuilder getDataOrBuilder();
    }

    public static final class ApiResponse extends
            GeneratedMessageV3 implements
            ApiResponseOrBuilder {
        private static final ApiResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ApiResponse();
        }

        private int bitField0_;
        private volatile Object msg_;
        private int code_;
        private AdAutoStrategyResponse data_;
        private ApiResponse() {
            msg_ = "";
        }

        private ApiResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ApiResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            // Reads fields by tag until the end of input or a tag that cannot be kept as unknown.
            try {
                boolean done = false;
                while (!done) {
                    int tag1 = input.readTag();
                    switch (tag1) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            msg_ = bs;
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            code_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            AdAutoStrategyResponse.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) != 0)) {
                                subBuilder = data_.toStrategyResponseBuilder();
                            }
                            data_ = input.readMessage(
                                    AdAutoStrategyResponse.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(data_);
                                data_ = subBuilder.buildPartialStrategyResponse();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag1)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public Message.Builder toBuilder() {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse.Builder builder = toResponseBuilder();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        @Override
        public
        void writeTo(CodedOutputStream output)
                throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            if (((bitField0_ & 0x00000001) != 0)) {
                GeneratedMessageV3.writeString(output, 1, msg_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeInt32(2, code_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeMessage(3, getData());
            }
            unknownFields.writeTo(output);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static ApiResponse.Builder newBuilder(ApiResponse prototype) {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse.Builder newBuilderForType = DEFAULT_INSTANCE.toResponseBuilder().mergeFrom(prototype);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newBuilderForType;
        }

        public static ApiResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = PARSER.parseFrom(data, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        @Override
        public Message.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse.Builder builder = newResponseBuilderWithParent(parent);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static ApiResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = PARSER.parseFrom(data);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public ApiResponse getDefaultResponseForType() {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse response = DEFAULT_INSTANCE;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return response;
        }

        @Override
        public MessageLite.Builder newBuilderForType() {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse.Builder builder = newResponseBuilderForType();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public ApiResponse.Builder toResponseBuilder() {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse.Builder toBuilder;
            if (this == DEFAULT_INSTANCE) {
                toBuilder = new ApiResponse.Builder();
            } else {

                toBuilder = new ApiResponse.Builder().mergeFrom(this);
            }

            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return toBuilder;
        }

        public static ApiResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public static ApiResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = PARSER.parseFrom(data, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public ApiResponse.Builder newResponseBuilderForType() {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse.Builder builder = newBuilder();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static ApiResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = PARSER.parseFrom(data);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public ApiResponse.Builder newResponseBuilderWithParent(
                GeneratedMessageV3.BuilderParent parent) {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse.Builder builder = new ApiResponse.Builder(parent);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static ApiResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = PARSER.parseFrom(data, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public static ApiResponse parseFrom(InputStream input) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = GeneratedMessageV3.parseWithIOException(PARSER, input);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public static ApiResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public static ApiResponse parseFrom(CodedInputStream input) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = GeneratedMessageV3.parseWithIOException(PARSER, input);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public static ApiResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse parseFrom = GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058369L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder implements
                ApiResponseOrBuilder {
            private int bitField0_;

            private Object msg_ = "";

            private int code_;

            private AdAutoStrategyResponse data_;
            private SingleFieldBuilderV3<
                    AdAutoStrategyResponse, AdAutoStrategyResponse.Builder, AdAutoStrategyResponseOrBuilder> dataBuilder_;

            private SingleFieldBuilderV3<AdAutoStrategyResponse, AdAutoStrategyResponse.Builder, AdAutoStrategyResponseOrBuilder> getDataFieldBuilder() {
                long currentTimeMillis = System.currentTimeMillis();
                if (dataBuilder_ == null) {
                    dataBuilder_ = new SingleFieldBuilderV3<>(
                            getData(),
                            getParentForChildren(),
                            isClean());
                    data_ = null;
                }
                SingleFieldBuilderV3<AdAutoStrategyResponse, AdAutoStrategyResponse.Builder, AdAutoStrategyResponseOrBuilder> builder = dataBuilder_;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                long currentTimeMillis = System.currentTimeMillis();
                Descriptors.Descriptor descriptor = AdAutoStrategyProto.internal_static_ad_auto_strategy_ApiResponse_descriptor;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return descriptor;
            }

            private void maybeForceBuilderInitialization() {
                long currentTimeMillis = System.currentTimeMillis();
                if (AdAutoStrategyProto.ApiResponse
                        .alwaysUseFieldBuilders) {
                    getDataFieldBuilder();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse.Builder newBuilder = addRepeatedFieldResponse(field, value);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newBuilder;
            }

            @Override
            public Message build() {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse result = buildResponse();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public Message buildPartial() {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse result = buildPartialResponse();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public AbstractMessage.Builder clear() {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse.Builder newBuilder = clearResponse();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newBuilder;
            }

            public ApiResponse.Builder clearCode() {
                long currentTimeMillis = System.currentTimeMillis();
                bitField0_ = (bitField0_ & ~0x00000002);
                code_ = 0;
                onChanged();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public ApiResponse.Builder clearData() {
                long currentTimeMillis = System.currentTimeMillis();
                if (dataBuilder_ == null) {
                    data_ = null;
                    onChanged();
                } else {
                    dataBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);

                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            @Override
            public GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse.Builder newBuilder = clearFieldResponse(field);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newBuilder;
            }

            public ApiResponse.Builder clearMsg() {
                long currentTimeMillis = System.currentTimeMillis();
                bitField0_ = (bitField0_ & ~0x00000001);
                msg_ = ApiResponse.getDefaultInstance().getMsg();
                onChanged();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            @Override
            public AbstractMessage.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse.Builder newBuilder = clearOneofResponse(oneof);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newBuilder;
            }

            @Override
            public AbstractMessage.Builder clone() {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse.Builder newBuilder = cloneResponse();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058368L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newBuilder;
            }
        }
    }

}
