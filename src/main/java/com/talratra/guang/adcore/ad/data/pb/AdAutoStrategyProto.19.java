package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {
    public static final class ApiResponse extends
            GeneratedMessageV3 implements
            ApiResponseOrBuilder {
        private int bitField0_;
        private volatile Object msg_;
        private int code_;
        private AdAutoStrategyResponse data_;

        public static final class Builder extends
                GeneratedMessageV3.Builder implements
                ApiResponseOrBuilder {
            private int bitField0_;
            private int code_;
            private SingleFieldBuilderV3<AdAutoStrategyResponse, AdAutoStrategyResponse.Builder, AdAutoStrategyResponseOrBuilder> dataBuilder_;
            private AdAutoStrategyResponse data_;
            private Object msg_ = "";

            @Override
            public com.google.protobuf.GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.GeneratedMessageV3.Builder clearOneof = clearOneofBuilder(oneofDescriptor);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return clearOneof;
            }

            public com.google.protobuf.AbstractMessage.Builder mergeFromAbstract(Message message) {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.AbstractMessage.Builder mergeFromMessage = mergeFromMessage(message);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mergeFromMessage;
            }

            @Override
            public com.google.protobuf.GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.GeneratedMessageV3.Builder mergeUnknownFieldsBuilder = mergeUnknownFieldsBuilder(unknownFieldSet);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mergeUnknownFieldsBuilder;
            }

            @Override
            public com.google.protobuf.Message.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.Message.Builder field = setFieldBuilder(fieldDescriptor, obj);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return field;
            }

            @Override
            public com.google.protobuf.Message.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i,
                                                                        Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.Message.Builder repeatedField = setRepeatedFieldBuilder(fieldDescriptor, i, obj);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return repeatedField;
            }

            @Override
            public com.google.protobuf.Message.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.Message.Builder unknownFieldsBuilder = setUnknownFieldsBuilder(unknownFieldSet);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return unknownFieldsBuilder;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder addRepeatedFieldBuilder(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder addRepeatedFieldBuilder = (Builder) super.addRepeatedField(fieldDescriptor, obj);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return addRepeatedFieldBuilder;
            }

            public ApiResponse build() {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713948058368L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return buildPartial;
                }
                UninitializedMessageException newUninitializedMessageException = AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713948058368L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw newUninitializedMessageException;
            }

            public ApiResponse buildPartial() {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse apiResponse = new ApiResponse(this);
                int i = this.bitField0_;
                int i2 = (i & 1) != 0 ? 1 : 0;
                apiResponse.msg_ = this.msg_;
                if ((i & 2) != 0) {
                    apiResponse.code_ = this.code_;
                    i2 |= 2;
                }
                if ((i & 4) != 0) {
                    SingleFieldBuilderV3<AdAutoStrategyResponse, AdAutoStrategyResponse.Builder, AdAutoStrategyResponseOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        apiResponse.data_ = this.data_;
                    } else {
                        apiResponse.data_ = singleFieldBuilderV3.build();
                    }
                    i2 |= 4;
                }
                apiResponse.bitField0_ = i2;
                onBuilt();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return apiResponse;
            }

            public Builder clearFieldBuilder(Descriptors.FieldDescriptor fieldDescriptor) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.clearField(fieldDescriptor);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public com.google.protobuf.GeneratedMessageV3.Builder cloneBuilder() {
                long currentTimeMillis = System.currentTimeMillis();
                Builder copy = copy();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return copy;
            }

            public ApiResponse getDefaultInstanceForType() {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse defaultInstance = ApiResponse.getDefaultInstance();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return defaultInstance;
            }

            public com.google.protobuf.AbstractMessageLite.Builder mergeFromAbstractLite(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.AbstractMessageLite.Builder mergeFromStream = mergeFromStream(codedInputStream, extensionRegistryLite);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mergeFromStream;
            }

            public Builder setFieldBuilder(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.setField(fieldDescriptor, obj);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public Builder setRepeatedFieldBuilder(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public final Builder setUnknownFieldsBuilder(UnknownFieldSet unknownFieldSet) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.setUnknownFields(unknownFieldSet);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public Builder clearOneofBuilder(Descriptors.OneofDescriptor oneofDescriptor) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.clearOneof(oneofDescriptor);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public com.google.protobuf.Message.Builder clone() {
                long currentTimeMillis = System.currentTimeMillis();
                Builder copy = copy();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return copy;
            }

            @Override
            public com.google.protobuf.Message.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.Message.Builder mergeFromStream = mergeFromStream(codedInputStream, extensionRegistryLite);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mergeFromStream;
            }

            public final Builder mergeUnknownFieldsBuilder(UnknownFieldSet unknownFieldSet) {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.mergeUnknownFields(unknownFieldSet);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public Builder clearBuilder() {
                long currentTimeMillis = System.currentTimeMillis();
                super.clear();
                this.msg_ = "";
                int i = this.bitField0_ & -2;
                this.code_ = 0;
                this.bitField0_ = i & -3;
                SingleFieldBuilderV3<AdAutoStrategyResponse, AdAutoStrategyResponse.Builder, AdAutoStrategyResponseOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.data_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder mergeFrom(Message message) {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.protobuf.Message.Builder mergeFromMessage = mergeFromMessage(message);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mergeFromMessage;
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public Builder copy() {
                long currentTimeMillis = System.currentTimeMillis();
                Builder builder = (Builder) super.clone();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public Builder mergeFromMessage(Message message) {
                long currentTimeMillis = System.currentTimeMillis();
                if (message instanceof ApiResponse) {
                    Builder mergeFrom = mergeFrom((ApiResponse) message);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713948058368L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return mergeFrom;
                }
                super.mergeFrom(message);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713948058368L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder setData(
                    AdAutoStrategyResponse.Builder builderForValue) {
                long currentTimeMillis = System.currentTimeMillis();
                SingleFieldBuilderV3<AdAutoStrategyResponse, AdAutoStrategyResponse.Builder, AdAutoStrategyResponseOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.data_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder mergeFrom(ApiResponse apiResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                if (apiResponse == ApiResponse.getDefaultInstance()) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713948058368L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return this;
                }
                if (apiResponse.hasMsg()) {
                    this.bitField0_ |= 1;
                    this.msg_ = apiResponse.msg_;
                    onChanged();
                }
                if (apiResponse.hasCode()) {
                    setCode(apiResponse.getCode());
                }
                if (apiResponse.hasData()) {
                    mergeData(apiResponse.getData());
                }
                mergeUnknownFieldsBuilder(apiResponse.unknownFields);
                onChanged();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713948058368L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public Builder mergeFromStream(CodedInputStream codedInputStream,
                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                ApiResponse apiResponse = null;
                ApiResponse parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = ApiResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        apiResponse = (ApiResponse) e.getUnfinishedMessage();
                        IOException unwrapIOException = e.unwrapIOException();
                        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis > 1713948058368L) {
                            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw unwrapIOException;
                    }
                } catch (Throwable th) {
                    // the partially parsed message is still merged before rethrowing
                    if (apiResponse != null) {
                        mergeFrom(apiResponse);
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1713948058368L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058368L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }
    }

    public interface AdAutoStrategyResponseOrBuilder extends MessageOrBuilder {
        AdAutoStrategy getAutoStrategies(int i);

        int getAutoStrategiesCount();

        List<AdAutoStrategy> getAutoStrategiesList();

        AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(int i);

        List<? extends AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList();

        AdAutoStrategy getAutoV2Strategies(int i);

        int getAutoV2StrategiesCount();

        List<AdAutoStrategy> getAutoV2StrategiesList();

        AdAutoStrategyOrBuilder getAutoV2StrategiesOrBuilder(int i);

        List<? extends AdAutoStrategyOrBuilder> getAutoV2StrategiesOrBuilderList();
    }

    public interface ApiResponseOrBuilder extends
            MessageOrBuilder {
        boolean hasMsg();

        String getMsg();

        ByteString getMsgBytes();

        boolean hasCode();

        int getCode();

        boolean hasData();

        AdAutoStrategyResponse getData();

        AdAutoStrategyResponseOrBuilder getDataOrBuilder();
    }
}
