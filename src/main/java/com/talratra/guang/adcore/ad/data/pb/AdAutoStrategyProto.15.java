package com.talratra.guang.adcore.ad.data.pb;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyOrBuilder extends MessageOrBuilder {
        AdAutoStrategyTable getAdAutoStrategyTables(int index);

        int getAdAutoStrategyTablesCount();

        List<AdAutoStrategyTable> getAdAutoStrategyTablesList();

        AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(int index);

        List<? extends AdAutoStrategyTableOrBuilder> getAdAutoStrategyTablesOrBuilderList();

        int getAdPositionType();

        String getAutoStrategyId();

        ByteString getAutoStrategyIdBytes();

        boolean hasAdPositionType();

        boolean hasAutoStrategyId();
    }

    public interface AdAutoStrategyRequestOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code AdAutoStrategyRequest}
     */
    public static final class AdAutoStrategyRequest extends
            GeneratedMessageV3 implements
            AdAutoStrategyRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use AdAutoStrategyRequest.newBuilder() to construct.
        private AdAutoStrategyRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            long start = System.currentTimeMillis();
            UnknownFieldSet unknownFieldSet = this.unknownFields;
            if ((System.currentTimeMillis() - start) > 1713948058361L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return unknownFieldSet;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            long start = System.currentTimeMillis();
            Descriptors.Descriptor descriptor = AdAutoStrategyProto.getAdAutoStrategyRequestDescriptor();
            if ((System.currentTimeMillis() - start) > 1713948058361L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            long start = System.currentTimeMillis();
            FieldAccessorTable f = AdAutoStrategyProto.getAdAutoStrategyRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            AdAutoStrategyRequest.class, Builder.class);
            if ((System.currentTimeMillis() - start) > 1713948058361L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return f;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public Parser<AdAutoStrategyRequest> getParserForType() {
            long start = System.currentTimeMillis();
            Parser<AdAutoStrategyRequest> parser = PARSER;
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return parser;
        }

        @Override
        public final boolean isInitialized() {
            long start = System.currentTimeMillis();
            byte b = memoizedIsInitialized;
            if (b == 1)  {
                if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return true;
            }
            if (b == 0) {
                if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return false;
            }
            memoizedIsInitialized = 1;
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            long start = System.currentTimeMillis();
            unknownFields.writeTo(output);
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public int getSerializedSize() {
            long start = System.currentTimeMillis();
            int size = memoizedSize;
            if (size != -1)  {if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return size;}

            size = 0;
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return size;
        }

        @Override
        public boolean equals(final Object obj) {
            long start = System.currentTimeMillis();
            if (obj == this) {if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return true;
            }
            if (!(obj instanceof AdAutoStrategyRequest)) {
                boolean equals = super.equals(obj);
                if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return equals;
            }
            AdAutoStrategyRequest other = (AdAutoStrategyRequest) obj;

            boolean result = true;
            result = result && unknownFields.equals(other.unknownFields);
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            if (memoizedHashCode != 0) {if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return memoizedHashCode;}
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return hash;
        }

        public static AdAutoStrategyRequest
        parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            AdAutoStrategyRequest f = PARSER.parseFrom(data);
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return f;
        }

        public static AdAutoStrategyRequest
        parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            AdAutoStrategyRequest f = PARSER.parseFrom(data, extensionRegistry);
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return f;
        }

        public static AdAutoStrategyRequest
        parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            AdAutoStrategyRequest f = PARSER.parseFrom(data);
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return f;
        }

        public static AdAutoStrategyRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            long start = System.currentTimeMillis();
            AdAutoStrategyRequest f = GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return f;
        }

        public static Builder newBuilder() {
            long start = System.currentTimeMillis();
            Builder f = DEFAULT_INSTANCE.copyToBuilder();
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return f;
        }

        @Override
        public Message.Builder newBuilderForType() {
            long start = System.currentTimeMillis();
            Builder b = newRequestBuilder();
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return b;
        }

        public static Builder newBuilder(AdAutoStrategyRequest prototype) {
            long start = System.currentTimeMillis();
            Builder b = DEFAULT_INSTANCE.copyToBuilder()
                    .mergeFrom(prototype);
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return b;
        }

        @Override
        public Message.Builder toBuilder() {
            long start = System.currentTimeMillis();
            Builder b = copyToBuilder();
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return b;
        }

        @Override
        public Message.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            long start = System.currentTimeMillis();
            Builder builder = newBuilderForParent(parent);
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return builder;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            long start = System.currentTimeMillis();
            AdAutoStrategyRequest request = new AdAutoStrategyRequest();
            if ((System.currentTimeMillis() - start) > 1713948058361L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return request;
        }

        public static AdAutoStrategyRequest getDefaultInstance() {
            long start = System.currentTimeMillis();
            AdAutoStrategyRequest instance = DEFAULT_INSTANCE;
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return instance;
        }

        @Override
        public AdAutoStrategyRequest getDefaultInstanceForType() {
            long start = System.currentTimeMillis();
            AdAutoStrategyRequest instance = DEFAULT_INSTANCE;
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return instance;
        }

        public static Parser<AdAutoStrategyRequest> parser() {
            long start = System.currentTimeMillis();
            
            if ((System.currentTimeMillis() - start) > 1713948058362L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return PARSER;
        }

        private static final AdAutoStrategyRequest DEFAULT_INSTANCE = new AdAutoStrategyRequest();

        @Deprecated
        public static final Parser<AdAutoStrategyRequest>
                PARSER = new AbstractParser<AdAutoStrategyRequest>() {
            @Override
            public AdAutoStrategyRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                long start = System.currentTimeMillis();
                AdAutoStrategyRequest r = parseRequest(input, extensionRegistry);
                if ((System.currentTimeMillis() - start) > 1713948058361L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return r;
            }

            public AdAutoStrategyRequest parseRequest(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                long start = System.currentTimeMillis();
                AdAutoStrategyRequest d = new AdAutoStrategyRequest(input, extensionRegistry);
                if ((System.currentTimeMillis() - start) > 1713948058360L) {System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));} return d;
            }
        };
    }

    public interface AdAutoStrategyResponseOrBuilder
            extends MessageOrBuilder {
        int getAutoStrategiesCount();

        AdAutoStrategy getAutoStrategies(int index);

        List<AdAutoStrategy> getAutoStrategiesList();

        List<? extends AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList();

        AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(
                int index);

        int getAutoV2StrategiesCount();

        AdAutoStrategy getAutoV2Strategies(int index);

        List<AdAutoStrategy> getAutoV2StrategiesList();

        List<? extends AdAutoStrategyOrBuilder> getAutoV2StrategiesOrBuilderList();

        AdAutoStrategyOrBuilder getAutoV2StrategiesOrBuilder(
                int index);
    }

    public static final class AdAutoStrategyResponse extends
            GeneratedMessageV3 implements
            AdAutoStrategyResponseOrBuilder {
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                AdAutoStrategyResponseOrBuilder {

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                long start = System.currentTimeMillis();
                AdAutoStrategyResponse unfinishedMessage = null;
                AdAutoStrategyResponse parsedMessage;
                try {
                    try {
                        parsedMessage = AdAutoStrategyResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (AdAutoStrategyResponse) e.getUnfinishedMessage();
                        IOException ioException = e.unwrapIOException();
                        // the start time is replaced by the elapsed time here
                        start = System.currentTimeMillis() - start;
                        if (start > 1713948058363L) {
                            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw ioException;
                    }
                } catch (Throwable e) {
                    // merge whatever was read before the failure
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    if ((System.currentTimeMillis() - start) > 1713948058363L) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                if ((System.currentTimeMillis() - start) > 1713948058363L) {
                    System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }
    }

}
