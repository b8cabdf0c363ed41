package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyRequestOrBuilder extends
            MessageOrBuilder {

    }

    public static final class AdAutoStrategyRequest extends
            GeneratedMessageV3 implements
            AdAutoStrategyRequestOrBuilder {

        private static final AdAutoStrategyRequest DEFAULT_INSTANCE = new AdAutoStrategyRequest();

        public MessageLite.Builder newLiteBuilderForType() {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest.Builder builder = newBuilderForType();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public Builder toBuilder() {
            long currentTimeMillis = System.currentTimeMillis();
            Builder builder = this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static AdAutoStrategyRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest parseDelimitedWithIOException = GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseDelimitedWithIOException;
        }

        public static AdAutoStrategyRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest parseFrom = PARSER.parseFrom(data, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public Builder newBuilderForType() {
            long currentTimeMillis = System.currentTimeMillis();
            Builder newBuilder = newBuilder();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newBuilder;
        }

        private AdAutoStrategyRequest() {}

        public static AdAutoStrategyRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest parseFrom = PARSER.parseFrom(data);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            long currentTimeMillis = System.currentTimeMillis();
            Builder builder = new Builder(parent);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static AdAutoStrategyRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest parseFrom = PARSER.parseFrom(data, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseFrom;
        }

        // Reads tags until the end of input; every field is kept as an unknown field.
        private AdAutoStrategyRequest(CodedInputStream stream, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(lite);
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            int i = 0;
            while (i == 0) {
                try {
                    try {
                        int readTag = stream.readTag();
                        if (readTag != 0 && parseUnknownField(stream, builder, lite, readTag)) {
                            continue;
                        }
                        i = 1;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    unknownFields = builder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            unknownFields = builder.build();
            makeExtensionsImmutable();
        }

        public static AdAutoStrategyRequest parseFrom(InputStream input)
                throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest parseWithIOException = GeneratedMessageV3.parseWithIOException(PARSER, input);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseWithIOException;
        }

        public static AdAutoStrategyRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest parseWithIOException = GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseWithIOException;
        }

        public static AdAutoStrategyRequest parseFrom(CodedInputStream input) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest parseWithIOException = GeneratedMessageV3.parseWithIOException(PARSER, input);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseWithIOException;
        }

        public static AdAutoStrategyRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyRequest parseWithIOException = GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058362L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseWithIOException;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder implements
                AdAutoStrategyRequestOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                long currentTimeMillis = System.currentTimeMillis();
                Descriptors.Descriptor descriptor = AdAutoStrategyProto.getRequestDescriptor();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return descriptor;
            }

            private void maybeForceBuilderInitialization() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.shouldUseFieldBuilders();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public GeneratedMessageV3.Builder addGeneratedRepeatedField(Descriptors.FieldDescriptor descriptor, Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = addRequestRepeatedField(descriptor, o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public Message build() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest request = buildRequest();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return request;
            }

            @Override
            public Message buildPartial() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest request = buildPartialRequest();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return request;
            }

            @Override
            public AbstractMessage.Builder clear() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = clearRequest();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public GeneratedMessageV3.Builder clearGeneratedField(Descriptors.FieldDescriptor descriptor) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = clearRequestField(descriptor);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public AbstractMessage.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = clearRequestOneof(descriptor);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public AbstractMessage.Builder cloneAbstractBuilder() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = cloneRequestBuilder();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public Message getDefaultInstanceForType() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest defaultInstance = getDefaultRequestInstance();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return defaultInstance;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                long currentTimeMillis = System.currentTimeMillis();
                Descriptors.Descriptor descriptor = AdAutoStrategyProto.getRequestDescriptor();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                long currentTimeMillis = System.currentTimeMillis();
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = AdAutoStrategyProto.getRequestFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                AdAutoStrategyRequest.class, AdAutoStrategyRequest.Builder.class);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fieldAccessorTable;
            }

            @Override
            public final boolean isInitialized() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            public AbstractMessage.Builder mergeAbstractFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = mergeRequestFrom(stream, lite);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public AbstractMessage.Builder mergeUnknownFields(UnknownFieldSet set) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = mergeRequestUnknownFields(set);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public GeneratedMessageV3.Builder setGeneratedField(Descriptors.FieldDescriptor descriptor, Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = setRequestField(descriptor, o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public GeneratedMessageV3.Builder setGeneratedRepeatedField(Descriptors.FieldDescriptor descriptor, int i,
                    Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = setRequestRepeatedField(descriptor, i, o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public GeneratedMessageV3.Builder setGeneratedUnknownFields(UnknownFieldSet set) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = setRequestUnknownFields(set);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public Message.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = addRequestRepeatedField(descriptor, o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public MessageLite buildPartialLite() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest request = buildPartialRequest();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return request;
            }

            public GeneratedMessageV3.Builder clearGenerated() {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = clearRequest();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            @Override
            public Message.Builder clearField(Descriptors.FieldDescriptor descriptor) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = clearRequestField(descriptor);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public GeneratedMessageV3.Builder clearGeneratedOneof(Descriptors.OneofDescriptor descriptor) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = clearRequestOneof(descriptor);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }

            public AbstractMessage.Builder mergeAbstractFrom(Message message) {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyRequest.Builder builder = mergeRequestFrom(message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058361L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }
        }
    }
}
