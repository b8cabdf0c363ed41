package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;

public final class AdAutoStrategyProto {

  public interface AdAutoStrategyDetailOrBuilder
      extends MessageOrBuilder {

    boolean hasOrdinate();

    int getOrdinate();

    boolean hasEcpmGapLow();

    double getEcpmGapLow();

    boolean hasEcpmGapHigh();

    double getEcpmGapHigh();

    boolean hasProbability();

    double getProbability();
  }

  public interface AdAutoStrategyTableOrBuilder
      extends MessageOrBuilder {

    boolean hasBidPriceLow();

    double getBidPriceLow();

    boolean hasBidPriceHigh();

    double getBidPriceHigh();

    boolean hasAbscissa();

    int getAbscissa();

    List<AdAutoStrategyDetail> getAutoStrategyDetailsList();

    AdAutoStrategyDetail getAutoStrategyDetails(int index);

    int getAutoStrategyDetailsCount();

    List<? extends AdAutoStrategyDetailOrBuilder> getAutoStrategyDetailsOrBuilderList();

    AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(int index);

    List<String> getAdPlatformsList();

    int getAdPlatformsCount();

    String getAdPlatforms(int index);

    ByteString getAdPlatformsBytes(int index);
  }

  public static final class AdAutoStrategyTable extends GeneratedMessageV3
      implements AdAutoStrategyTableOrBuilder {

    private List<AdAutoStrategyDetail> autoStrategyDetails_;

    private LazyStringList adPlatforms_;

    private int bitField0_;

    private int abscissa_;

    private double bidPriceHigh_;

    private double bidPriceLow_;

    private AdAutoStrategyTable(CodedInputStream codedInputStream,
        ExtensionRegistryLite extensionRegistryLite)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistryLite == null) {
        throw new NullPointerException();
      }

      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;
        while (!done) {
          int tag = codedInputStream.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;

            case 9:
              bitField0_ |= 0x00000001;
              bidPriceLow_ = codedInputStream.readDouble();
              break;

            case 17:
              bitField0_ |= 0x00000002;
              bidPriceHigh_ = codedInputStream.readDouble();
              break;

            case 24:
              bitField0_ |= 0x00000004;
              abscissa_ = codedInputStream.readInt32();
              break;

            case 34:
              if ((mutable_bitField0_ & 0x00000008)
                  == 0) {
                autoStrategyDetails_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000008;
              }
              autoStrategyDetails_.add(
                  codedInputStream.readMessage(AdAutoStrategyDetail.PARSER, extensionRegistryLite));
              break;

            case 42:
              ByteString platform = codedInputStream.readBytes();
              if ((mutable_bitField0_ & 0x00000010)
                  == 0) {
                adPlatforms_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000010;
              }
              adPlatforms_.add(platform);
              break;

            default:
              if (parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                continue;
              }

              done = true;
              break;
          }
        }
      } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
        throw invalidProtocolBufferException.setUnfinishedMessage(this);
      } catch (IOException ioException) {
        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x00000008) != 0) {
          autoStrategyDetails_ = Collections.unmodifiableList(autoStrategyDetails_);
        }
        if ((mutable_bitField0_ & 0x00000010) != 0) {
          adPlatforms_ = adPlatforms_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static AdAutoStrategyTable parseFrom(InputStream inputStream,
        ExtensionRegistryLite extensionRegistryLite) throws IOException {
      long startTime = System.currentTimeMillis();
      AdAutoStrategyTable adAutoStrategyTable = GeneratedMessageV3
          .parseWithIOException(PARSER, inputStream, extensionRegistryLite);
      long endTime = System.currentTimeMillis();
      if ((((endTime - startTime)))>1713948058366L) {
        System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adAutoStrategyTable;
    }

    public static AdAutoStrategyTable parseFrom(CodedInputStream codedInputStream)
        throws IOException {
      long startTime = System.currentTimeMillis();
      AdAutoStrategyTable adAutoStrategyTable = GeneratedMessageV3
          .parseWithIOException(PARSER, codedInputStream);
      long endTime = System.currentTimeMillis();
      if ((((endTime - startTime)))>1713948058366L) {
        System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adAutoStrategyTable;
    }

    public static AdAutoStrategyTable parseFrom(CodedInputStream codedInputStream,
        ExtensionRegistryLite extensionRegistryLite) throws IOException {
      long startTime = System.currentTimeMillis();
      AdAutoStrategyTable adAutoStrategyTable = GeneratedMessageV3
          .parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
      long endTime = System.currentTimeMillis();
      if ((((endTime - startTime)))>1713948058366L) {
        System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adAutoStrategyTable;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
        implements AdAutoStrategyTableOrBuilder {

      private List<AdAutoStrategyDetail> autoStrategyDetails_ = Collections.emptyList();

      private RepeatedFieldBuilderV3<
          AdAutoStrategyDetail, AdAutoStrategyDetail.Builder, AdAutoStrategyDetailOrBuilder>
          autoStrategyDetailsBuilder_;

      private LazyStringList adPlatforms_ = LazyStringArrayList.EMPTY;

      private int bitField0_;

      private int abscissa_;

      private double bidPriceHigh_;

      private double bidPriceLow_;

      public static final Descriptors.Descriptor getDescriptor() {
        long startTime = System.currentTimeMillis();
        Descriptors.Descriptor descriptor = AdAutoStrategyProto.internal_static_com_talratra_guang_data_pb_AdAutoStrategyTable_descriptor;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptor;
      }

      private void maybeForceBuilderInitialization() {
        long startTime = System.currentTimeMillis();
        if (AdAutoStrategyTable.alwaysUseFieldBuilders) {
          getAutoStrategyDetailsFieldBuilder();
        }
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      public Builder clearBidPriceLow() {
        long startTime = System.currentTimeMillis();
        bitField0_ = (bitField0_ & ~0x00000001);
        bidPriceLow_ = 0D;
        onChanged();
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      public Builder clearBidPriceHigh() {
        long startTime = System.currentTimeMillis();
        bitField0_ = (bitField0_ & ~0x00000002);
        bidPriceHigh_ = 0D;
        onChanged();
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      public Builder clearAbscissa() {
        long startTime = System.currentTimeMillis();
        bitField0_ = (bitField0_ & ~0x00000004);
        abscissa_ = 0;
        onChanged();
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      private void ensureAutoStrategyDetailsIsMutable() {
        long startTime = System.currentTimeMillis();
        if ((bitField0_ & 0x00000008)
            == 0) {
          autoStrategyDetails_ = new ArrayList<>(autoStrategyDetails_);
          bitField0_ |= 0x00000008;
        }
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      public Builder addAutoStrategyDetails(AdAutoStrategyDetail value) {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ == null) {
          if (value == null) {
            NullPointerException nullPointerException = new NullPointerException();
            long endTime = System.currentTimeMillis();
            if ((((endTime - startTime)))>1713948058365L) {
              System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw nullPointerException;
          }
          ensureAutoStrategyDetailsIsMutable();
          autoStrategyDetails_.add(value);
          onChanged();
        } else {
          autoStrategyDetailsBuilder_.addMessage(value);
        }
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      public Builder addAllAutoStrategyDetails(Iterable<? extends AdAutoStrategyDetail> values) {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ == null) {
          ensureAutoStrategyDetailsIsMutable();
          addAll(values, autoStrategyDetails_);
          onChanged();
        } else {
          autoStrategyDetailsBuilder_.addAllMessages(values);
        }
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      public Builder clearAutoStrategyDetails() {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ == null) {
          autoStrategyDetails_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          autoStrategyDetailsBuilder_.clear();
        }
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      public AdAutoStrategyDetail.Builder addAutoStrategyDetailsBuilder() {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyDetail.Builder detailBuilder = getAutoStrategyDetailsFieldBuilder()
            .addBuilder(AdAutoStrategyDetail.getDefaultInstance());
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detailBuilder;
      }

      private RepeatedFieldBuilderV3<
          AdAutoStrategyDetail, AdAutoStrategyDetail.Builder, AdAutoStrategyDetailOrBuilder>
          getAutoStrategyDetailsFieldBuilder() {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsBuilder_ == null) {
          autoStrategyDetailsBuilder_ = new RepeatedFieldBuilderV3<
              AdAutoStrategyDetail, AdAutoStrategyDetail.Builder, AdAutoStrategyDetailOrBuilder>(
              autoStrategyDetails_,
              ((bitField0_ & 0x00000008)
                  != 0),
              getParentForChildren(),
              isClean());
          autoStrategyDetails_ = null;
        }
        RepeatedFieldBuilderV3<AdAutoStrategyDetail, AdAutoStrategyDetail.Builder, AdAutoStrategyDetailOrBuilder> fieldBuilder = autoStrategyDetailsBuilder_;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldBuilder;
      }

      private void ensureAdPlatformsIsMutable() {
        long startTime = System.currentTimeMillis();
        if ((bitField0_ & 0x00000010)
            == 0) {
          adPlatforms_ = new LazyStringArrayList(adPlatforms_);
          bitField0_ |= 0x00000010;
        }
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      public Builder addAdPlatforms(String value) {
        long startTime = System.currentTimeMillis();
        if (value == null) {
          NullPointerException nullPointerException = new NullPointerException();
          long endTime = System.currentTimeMillis();
          if ((((endTime - startTime)))>1713948058365L) {
            System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          throw nullPointerException;
        }
        ensureAdPlatformsIsMutable();
        adPlatforms_.add(value);
        onChanged();
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      public Builder addAdPlatformsBytes(ByteString value) {
        long startTime = System.currentTimeMillis();
        if (value == null) {
          NullPointerException nullPointerException = new NullPointerException();
          long endTime = System.currentTimeMillis();
          if ((((endTime - startTime)))>1713948058365L) {
            System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          throw nullPointerException;
        }
        ensureAdPlatformsIsMutable();
        adPlatforms_.add(value);
        onChanged();
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      public Builder addAllAdPlatforms(Iterable<String> values) {
        long startTime = System.currentTimeMillis();
        ensureAdPlatformsIsMutable();
        addAll(values, adPlatforms_);
        onChanged();
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      public Builder clearAdPlatforms() {
        long startTime = System.currentTimeMillis();
        adPlatforms_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        Builder result = this;
        long endTime = System.currentTimeMillis();
        if ((((endTime - startTime)))>1713948058365L) {
          System.out.println((((endTime - startTime))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }
    }
  }
}
