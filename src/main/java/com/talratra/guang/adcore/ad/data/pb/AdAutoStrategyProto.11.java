package com.talratra.guang.adcore.ad.data.pb;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

    public interface AdAutoStrategyTableOrBuilder extends MessageOrBuilder {
        boolean hasBidPriceLow();

        double getBidPriceLow();

        boolean hasBidPriceHigh();

        double getBidPriceHigh();

        List<String> getAdPlatformsList();

        int getAdPlatformsCount();

        String getAdPlatforms(int index);

        ByteString getAdPlatformsBytes(int index);

        boolean hasAbscissa();

        int getAbscissa();

        List<AdAutoStrategyDetail> getAutoStrategyDetailsList();

        AdAutoStrategyDetail getAutoStrategyDetails(int index);

        int getAutoStrategyDetailsCount();

        List<? extends AdAutoStrategyDetailOrBuilder> getAutoStrategyDetailsOrBuilderList();

        AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(
                int index);
    }

    public interface AdAutoStrategyResponseOrBuilder extends MessageOrBuilder {
        AdAutoStrategy getAutoStrategies(int index);

        int getAutoStrategiesCount();

        List<AdAutoStrategy> getAutoStrategiesList();

        AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(int index);

        List<? extends AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList();

        AdAutoStrategy getAutoV2Strategies(int index);

        int getAutoV2StrategiesCount();

        List<AdAutoStrategy> getAutoV2StrategiesList();

        AdAutoStrategyOrBuilder getAutoV2StrategiesOrBuilder(int index);

        List<? extends AdAutoStrategyOrBuilder> getAutoV2StrategiesOrBuilderList();
    }

    public static final class AdAutoStrategy extends GeneratedMessageV3 implements AdAutoStrategyOrBuilder {
        private List<AdAutoStrategyTable> adAutoStrategyTables_;

        public static final class Builder extends GeneratedMessageV3.Builder implements AdAutoStrategyOrBuilder {
            private RepeatedFieldBuilderV3<AdAutoStrategyTable, AdAutoStrategyTable.Builder, AdAutoStrategyTableOrBuilder> adAutoStrategyTablesBuilder_;
            private List<AdAutoStrategyTable> adAutoStrategyTables_ = Collections.emptyList();

            public AdAutoStrategy.Builder addAdAutoStrategyTables(int index, AdAutoStrategyTable.Builder builder) {
                long currentTimeMillis = System.currentTimeMillis();
                RepeatedFieldBuilderV3<AdAutoStrategyTable, AdAutoStrategyTable.Builder, AdAutoStrategyTableOrBuilder> tablesBuilder = this.adAutoStrategyTablesBuilder_;
                if (tablesBuilder == null) {
                    ensureAdAutoStrategyTablesIsMutable();
                    adAutoStrategyTables_.add(index, builder.buildMessage());
                    onChanged();
                } else {
                    tablesBuilder.addMessage(index, builder.buildMessage());
                }
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058356L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            public AdAutoStrategy.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategy unfinishedMessage = null;
                AdAutoStrategy parsedMessage;
                try {
                    try {
                        parsedMessage = AdAutoStrategy.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (AdAutoStrategy) e.getUnfinishedMessage();
                        IOException ioException = e.unwrapIOException();
                        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis > 1713948058356L) {
                            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw ioException;
                    }
                } catch (Throwable e) {
                    // merge whatever was read before the failure
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1713948058356L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058356L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }
    }

    public interface AdAutoStrategyOrBuilder extends MessageOrBuilder {
        boolean hasAutoStrategyId();

        String getAutoStrategyId();

        ByteString getAutoStrategyIdBytes();

        List<AdAutoStrategyTable> getAdAutoStrategyTablesList();

        int getAdAutoStrategyTablesCount();

        AdAutoStrategyTable getAdAutoStrategyTables(int index);

        AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(int index);

        List<? extends AdAutoStrategyTableOrBuilder> getAdAutoStrategyTablesOrBuilderList();

        boolean hasAdPositionType();

        int getAdPositionType();
    }

    public static final class AdAutoStrategyResponse extends GeneratedMessageV3
            implements AdAutoStrategyResponseOrBuilder {
        private static final long serialVersionUID = 0L;

        public static final int AUTOSTRATEGIES_FIELD_NUMBER = 1;
        private List<AdAutoStrategy> autoStrategies_;

        public static final int AUTOV2STRATEGIES_FIELD_NUMBER = 2;
        private List<AdAutoStrategy> autoV2Strategies_;

        private byte memoizedIsInitialized = -1;

        private static final AdAutoStrategyResponse DEFAULT_INSTANCE = new AdAutoStrategyResponse();

        @Deprecated
        public static final Parser<AdAutoStrategyResponse> PARSER = new AbstractParser() {
            @Override
            public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyResponse response = parseResponse(input, extensionRegistry);
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058362L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response;
            }

            public AdAutoStrategyResponse parseResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                long currentTimeMillis = System.currentTimeMillis();
                AdAutoStrategyResponse response = new AdAutoStrategyResponse(input, extensionRegistry);
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058362L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response;
            }
        };

        public static boolean alwaysUseFieldBuilders() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return alwaysUseFieldBuilders;
        }

        public static List getAutoStrategiesField(AdAutoStrategyResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            List<AdAutoStrategy> strategiesList = response.autoStrategies_;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategiesList;
        }

        public static List setAutoStrategiesField(AdAutoStrategyResponse response, List strategiesList) {
            long currentTimeMillis = System.currentTimeMillis();
            response.autoStrategies_ = strategiesList;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategiesList;
        }

        public static List getAutoV2StrategiesField(AdAutoStrategyResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            List<AdAutoStrategy> strategiesList = response.autoV2Strategies_;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategiesList;
        }

        public static List setAutoV2StrategiesField(AdAutoStrategyResponse response, List strategiesList) {
            long currentTimeMillis = System.currentTimeMillis();
            response.autoV2Strategies_ = strategiesList;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategiesList;
        }

        public static boolean alwaysUseFieldBuildersForAutoStrategies() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return alwaysUseFieldBuilders;
        }

        public static boolean alwaysUseFieldBuildersForAutoV2Strategies() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return alwaysUseFieldBuilders;
        }

        public static UnknownFieldSet getUnknownFieldsOf(AdAutoStrategyResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            UnknownFieldSet unknownFields = response.unknownFields;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return unknownFields;
        }

        public static AdAutoStrategyResponse getDefaultInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyResponse response = DEFAULT_INSTANCE;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return response;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            long startTime = System.currentTimeMillis();
            long logTime = 1713948058364L;

            Descriptors.Descriptor descriptor = AdAutoStrategyProto.getResponseDescriptor();

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > logTime) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return descriptor;
        }

        public static AdAutoStrategyResponse.Builder newBuilder() {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyResponse.Builder builder = DEFAULT_INSTANCE.toResponseBuilder();
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static AdAutoStrategyResponse parseDelimitedFrom(InputStream input) throws IOException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyResponse response = GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return response;
        }

        public static AdAutoStrategyResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            AdAutoStrategyResponse response = PARSER.parseFrom(data);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return response;
        }

        public static Parser<AdAutoStrategyResponse> parser() {
            long currentTimeMillis = System.currentTimeMillis();
            Parser<AdAutoStrategyResponse> result = PARSER;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            if (obj == this) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058364L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof AdAutoStrategyResponse)) {
                boolean equals = super.equals(obj);
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058364L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return equals;
            }
            AdAutoStrategyResponse other = (AdAutoStrategyResponse) obj;
            if (!getAutoStrategiesList().equals(other.getAutoStrategiesList())) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058364L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!getAutoV2StrategiesList().equals(other.getAutoV2StrategiesList())) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058364L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1713948058364L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public AdAutoStrategy getAutoStrategies(int index) {
            long currentTimeMillis = System.currentTimeMillis();

            AdAutoStrategy strategy = autoStrategies_.get(index);

            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return strategy;
        }

        @Override
        public int getAutoStrategiesCount() {
            long currentTimeMillis = System.currentTimeMillis();

            int count = autoStrategies_.size();

            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return count;
        }

        @Override
        public List<AdAutoStrategy> getAutoStrategiesList() {
            long currentTimeMillis = System.currentTimeMillis();

            List<AdAutoStrategy> strategiesList = autoStrategies_;

            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return strategiesList;
        }

        @Override
        public AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(
                int index) {
            long currentTimeMillis = System.currentTimeMillis();

            AdAutoStrategyOrBuilder strategyOrBuilder = autoStrategies_.get(index);

            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return strategyOrBuilder;
        }

        @Override
        public List<? extends AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList() {
            long currentTimeMillis = System.currentTimeMillis();

            List<AdAutoStrategy> strategiesList = autoStrategies_;

            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return strategiesList;
        }

        @Override
        public AdAutoStrategy getAutoV2Strategies(int index) {
            long currentTimeMillis = System.currentTimeMillis();

            AdAutoStrategy strategy = autoV2Strategies_.get(index);

            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return strategy;
        }

        @Override
        public int getAutoV2StrategiesCount() {
            long currentTimeMillis = System.currentTimeMillis();

            int count = autoV2Strategies_.size();

            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;

            if (elapsedTime > 1713948058364L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return count;
        }
    }
}
