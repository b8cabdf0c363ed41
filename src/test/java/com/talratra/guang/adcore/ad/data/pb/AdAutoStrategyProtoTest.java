package com.talratra.guang.adcore.ad.data.pb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.AutoStrategyParser2;
import unnamed.Catalog;

public class AdAutoStrategyProtoTest {

    private static byte[] message(Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    private interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    /** An ApiResponse written field by field in the wire format the schema gives. */
    private static byte[] strategyResponse() throws IOException {
        byte[] detail = message(out -> {
            out.writeDouble(1, 0.5);
            out.writeDouble(2, 2.5);
            out.writeDouble(3, 0.75);
            out.writeInt32(4, 3);
        });
        byte[] table = message(out -> {
            out.writeDouble(1, 10.0);
            out.writeDouble(2, 20.0);
            out.writeInt32(3, 2);
            out.writeByteArray(4, detail);
            out.writeString(5, "csj");
            out.writeString(5, "gdt");
        });
        byte[] strategy = message(out -> {
            out.writeString(1, "stg-1");
            out.writeByteArray(2, table);
            out.writeInt32(3, 4);
        });
        byte[] response = message(out -> {
            out.writeByteArray(1, strategy);
            out.writeByteArray(2, strategy);
        });
        return message(out -> {
            out.writeString(1, "ok");
            out.writeInt32(2, 200);
            out.writeByteArray(3, response);
        });
    }

    @Test
    public void strategyResponseParsesAndWritesBack() throws IOException {
        byte[] wire = strategyResponse();

        AdAutoStrategyProto.ApiResponse api = AdAutoStrategyProto.ApiResponse.parser().parseFrom(wire);

        assertEquals("ok", api.getMsg());
        assertEquals(200, api.getCode());
        assertTrue(api.hasData());
        AdAutoStrategyProto.AdAutoStrategyResponse data = api.getData();
        assertEquals(1, data.getAutoStrategiesCount());
        assertEquals(1, data.getAutoV2StrategiesCount());
        AdAutoStrategyProto.AdAutoStrategy strategy = data.getAutoStrategies(0);
        assertEquals("stg-1", strategy.getAutoStrategyId());
        assertEquals(4, strategy.getAdPositionType());
        AdAutoStrategyProto.AdAutoStrategyTable table = strategy.getAdAutoStrategyTables(0);
        assertEquals(10.0, table.getBidPriceLow(), 0);
        assertEquals(20.0, table.getBidPriceHigh(), 0);
        assertEquals(2, table.getAbscissa());
        assertEquals(2, table.getAdPlatformsCount());
        assertEquals("gdt", table.getAdPlatforms(1));
        AdAutoStrategyProto.AdAutoStrategyDetail detail = table.getAutoStrategyDetails(0);
        assertEquals(0.5, detail.getEcpmGapLow(), 0);
        assertEquals(2.5, detail.getEcpmGapHigh(), 0);
        assertEquals(0.75, detail.getProbability(), 0);
        assertEquals(3, detail.getOrdinate());

        assertEquals(wire.length, api.getSerializedSize());
        ByteArrayOutputStream back = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(back);
        api.writeTo(out);
        out.flush();
        assertArrayEquals(wire, back.toByteArray());
        assertEquals(api, AdAutoStrategyProto.ApiResponse.parseFrom(back.toByteArray()));
    }

    @Test
    public void parsedStrategiesBecomeTheCatalog() throws IOException {
        AdAutoStrategyProto.AdAutoStrategyResponse data =
                AdAutoStrategyProto.ApiResponse.parseFrom(strategyResponse()).getData();

        Catalog catalog = AutoStrategyParser2.parseResponse(data);

        assertEquals(1, catalog.getItems().size());
        assertEquals(1, catalog.getCategories().size());
        Catalog.Category category = catalog.getItems().get(0);
        assertEquals("stg-1", category.getTitle());
        assertEquals(4, category.getSize());
        Catalog.Section section = category.getSections().get(0);
        assertEquals(10, section.getWidth());
        assertEquals(20, section.getRank());
        assertEquals(2, section.getHeight());
        assertEquals(Arrays.asList("csj", "gdt"), section.getLabels());
        Catalog.Measurement measurement = section.getMeasurements().get(0);
        assertEquals(0, measurement.getCount());
        assertEquals(2, measurement.getOffset());
        assertEquals(3, measurement.getIndex());
        assertEquals(0.75, measurement.getRatio(), 0);
    }

    @Test
    public void unsetScalarsStayAbsent() throws IOException {
        byte[] wire = message(out -> out.writeString(1, "stg-2"));

        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(wire);

        assertTrue(strategy.hasAutoStrategyId());
        assertFalse(strategy.hasAdPositionType());
        assertEquals(0, strategy.getAdAutoStrategyTablesCount());
        assertArrayEquals(wire, strategy.toByteArray());
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void truncatedResponseIsRejected() throws IOException {
        byte[] wire = strategyResponse();
        byte[] cut = new byte[wire.length - 3];
        System.arraycopy(wire, 0, cut, 0, cut.length);

        AdAutoStrategyProto.ApiResponse.parser().parseFrom(cut);
    }
}
