package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyTableOrBuilder extends MessageOrBuilder {



        /**
         * @return Whether the abscissa field is set.
         */
        boolean hasAbscissa();
        /**
         * @return The abscissa.
         */
        int getAbscissa();

        /**
         * @return Whether the bidPriceLow field is set.
         */
        boolean hasBidPriceLow();
        /**
         * @return The bidPriceLow.
         */
        double getBidPriceLow();

        /**
         * @return Whether the bidPriceHigh field is set.
         */
        boolean hasBidPriceHigh();
        /**
         * @return The bidPriceHigh.
         */
        double getBidPriceHigh();

        /**
         * @return A list containing the adPlatforms.
         */
        List<String> getAdPlatformsList();
        /**
         * @return The count of adPlatforms.
         */
        int getAdPlatformsCount();
        /**
         * @param index The index of the element to return.
         * @return The adPlatforms at the given index.
         */
        String getAdPlatforms(int index);
        /**
         * @param index The index of the value to return.
         * @return The bytes of the adPlatforms at the given index.
         */
        ByteString
        getAdPlatformsBytes(int index);

        /**
         * <pre>
         * 多策略表详细策略
         * </pre>
         */
        List<AdAutoStrategyDetail>
        getAutoStrategyDetailsList();
        /**
         * <pre>
         * 多策略表详细策略
         * </pre>
         */
        AdAutoStrategyDetail getAutoStrategyDetails(int index);
        /**
         * <pre>
         * 多策略表详细策略
         * </pre>
         */
        int getAutoStrategyDetailsCount();
        /**
         * <pre>
         * 多策略表详细策略
         * </pre>
         */
        List<? extends AdAutoStrategyDetailOrBuilder>
        getAutoStrategyDetailsOrBuilderList();
        /**
         * <pre>
         * 多策略表详细策略
         * </pre>
         */
        AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(
                int index);
    }

    public interface AdAutoStrategyOrBuilder extends MessageOrBuilder {

        /**
         * @return Whether the autoStrategyId field is set.
         */
        boolean hasAutoStrategyId();
        /**
         * @return The autoStrategyId.
         */
        String getAutoStrategyId();
        /**
         * @return The bytes for autoStrategyId.
         */
        ByteString
        getAutoStrategyIdBytes();

        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        List<AdAutoStrategyTable>
        getAdAutoStrategyTablesList();
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        AdAutoStrategyTable getAdAutoStrategyTables(int index);
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        int getAdAutoStrategyTablesCount();
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        List<? extends AdAutoStrategyTableOrBuilder>
        getAdAutoStrategyTablesOrBuilderList();
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(
                int index);

        /**
         * <pre>
         * 广告位类型
         * </pre>
         *
         * @return Whether the adPositionType field is set.
         */
        boolean hasAdPositionType();
        /**
         * <pre>
         * 广告位类型
         * </pre>
         *
         * @return The adPositionType.
         */
        int getAdPositionType();
    }


    public static final class AdAutoStrategy extends
            GeneratedMessageV3 implements
            AdAutoStrategyOrBuilder {

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            long __start=System.currentTimeMillis();
            UnknownFieldSet retval = this.unknownFields;
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058357L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            long __start=System.currentTimeMillis();
            Descriptors.Descriptor retval = AdAutoStrategyProto.getAdAutoStrategyDescriptor();
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }

        private int bitField0_;
        private volatile Object autoStrategyId_;
        /**
         * @return Whether the autoStrategyId field is set.
         */
        @Override
        public boolean hasAutoStrategyId() {
            long __start=System.currentTimeMillis();
            boolean retval = ((bitField0_ & 0x00000001) != 0);
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }
        /**
         * @return The autoStrategyId.
         */
        @Override
        public String getAutoStrategyId() {
            long __start=System.currentTimeMillis();
            Object ref = autoStrategyId_;
            if (ref instanceof String) {
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    autoStrategyId_ = s;
                }
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
        }
        /**
         * @return The bytes for autoStrategyId.
         */
        @Override
        public ByteString
        getAutoStrategyIdBytes() {
            long __start=System.currentTimeMillis();
            Object ref = autoStrategyId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                autoStrategyId_ = b;
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            } else {
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return (ByteString) ref;
            }
        }

        private List<AdAutoStrategyTable> adAutoStrategyTables_;
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        @Override
        public List<AdAutoStrategyTable> getAdAutoStrategyTablesList() {
            long __start=System.currentTimeMillis();
            List<AdAutoStrategyTable> retrval = adAutoStrategyTables_;
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retrval;
            }
        }
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        @Override
        public List<? extends AdAutoStrategyTableOrBuilder>
        getAdAutoStrategyTablesOrBuilderList() {
            long __start=System.currentTimeMillis();
            List<? extends AdAutoStrategyTableOrBuilder>retrval = adAutoStrategyTables_;
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retrval;
        }
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        @Override
        public int getAdAutoStrategyTablesCount() {
            long __start=System.currentTimeMillis();
            int retval = adAutoStrategyTables_.size();
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        @Override
        public AdAutoStrategyTable getAdAutoStrategyTables(int index) {
            long __start=System.currentTimeMillis();
            AdAutoStrategyTable retval = adAutoStrategyTables_.get(index);
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }
        /**
         * <pre>
         * 多策略表配置
         * </pre>
         */
        @Override
        public AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(
                int index) {
            long __start=System.currentTimeMillis();
            AdAutoStrategyTableOrBuilder retval =                   adAutoStrategyTables_.get(index);
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }

        private int adPositionType_;
        /**
         * <pre>
         * 广告位类型
         * </pre>
         *
         * @return Whether the adPositionType field is set.
         */
        @Override
        public boolean hasAdPositionType() {
            long __start=System.currentTimeMillis();
            boolean retval = ((bitField0_ & 0x00000002) != 0);
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }
        /**
         * <pre>
         * 广告位类型
         * </pre>
         *
         * @return The adPositionType.
         */
        @Override
        public int getAdPositionType() {
            long __start=System.currentTimeMillis();
            int retval = adPositionType_;
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }

        @Override
        public int getSerializedSize() {
            long __start=System.currentTimeMillis();
            int size = memoizedSize;
            if (size != -1) {
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += GeneratedMessageV3.computeStringSize(1, autoStrategyId_);
            }
            for (int i = 0; i < adAutoStrategyTables_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, adAutoStrategyTables_.get(i));
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.computeInt32Size(3, adPositionType_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            long __start=System.currentTimeMillis();
            if (obj == this) {
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof AdAutoStrategy)) {
                boolean retval = super.equals(obj);
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }
            AdAutoStrategy other = (AdAutoStrategy) obj;

            if (hasAutoStrategyId() != other.hasAutoStrategyId()) {
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (hasAutoStrategyId()) {
                if (!getAutoStrategyId()
                        .equals(other.getAutoStrategyId())) {
                    long __finish=System.currentTimeMillis();
                    {
                        if (__finish - __start > 1713948058358L)
                            System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            if (!getAdAutoStrategyTablesList()
                    .equals(other.getAdAutoStrategyTablesList())) {
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (hasAdPositionType() != other.hasAdPositionType()) {
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (hasAdPositionType()) {
                if (getAdPositionType()
                        != other.getAdPositionType()) {
                    long __finish=System.currentTimeMillis();
                    {
                        if (__finish - __start > 1713948058358L)
                            System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            if (!unknownFields.equals(other.unknownFields)) {
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        public static AdAutoStrategy getDefaultInstance() {
            long __start=System.currentTimeMillis();
            AdAutoStrategy retval = DEFAULT_INSTANCE;
            long __finish=System.currentTimeMillis();
            {
                if (__finish - __start > 1713948058358L)
                    System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }

            private static final AdAutoStrategy DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new AdAutoStrategy();
            }

            public static AdAutoStrategy.Builder newBuilder() {
                long __start=System.currentTimeMillis();
                AdAutoStrategy.Builder retval = DEFAULT_INSTANCE.toBuilder();
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }

            public static AdAutoStrategy parseDelimitedFrom(InputStream input)
                    throws IOException {
                long __start=System.currentTimeMillis();
                AdAutoStrategy retval = GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }

            public static AdAutoStrategy parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                long __start=System.currentTimeMillis();
                AdAutoStrategy retval = PARSER.parseFrom(data);
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }

            public static Parser<AdAutoStrategy> parser() {
                long __start=System.currentTimeMillis();
                Parser<AdAutoStrategy>retval = PARSER;
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }


            @Override
            public Parser<AdAutoStrategy> getParserForType() {
                long __start=System.currentTimeMillis();
                Parser<AdAutoStrategy> retval = PARSER;
                long __finish=System.currentTimeMillis();
                {
                    if (__finish - __start > 1713948058358L)
                        System.out.println((__finish - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }

        }
}
