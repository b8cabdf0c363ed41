/*
 * Builds a strategy response field by field in protobuf wire format and parses it with the
 * generated AdAutoStrategyProto classes. It then checks how AutoStrategyParser2 turns the result
 * into a Catalog. The nested messages are written inner first, and each one's bytes are embedded
 * as a length-delimited field of the next, so the test does not depend on the generated builders.
 */
package com.talratra.guang.adcore.ad.data.pb;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.AutoStrategyParser2;
import unnamed.Catalog;

public class AdAutoStrategyProtoTest {

    /**
     * flush is needed because CodedOutputStream buffers; without it the array would miss the last
     * bytes.
     */
    private static byte[] message(Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * A functional type that may throw IOException, which the CodedOutputStream write methods
     * declare and Consumer cannot.
     */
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
            // Writing field 5 twice gives a repeated string field, which comes back in order as
            // the section labels.
            out.writeString(5, "gdt");
        });
        byte[] strategy = message(out -> {
            out.writeString(1, "stg-1");
            out.writeByteArray(2, table);
            out.writeInt32(3, 4);
        });
        byte[] response = message(out -> {
            out.writeByteArray(1, strategy);
            // The same strategy is written twice, yet the test expects one category, so the two
            // copies become a single entry.
            out.writeByteArray(2, strategy);
        });
        return message(out -> {
            out.writeString(1, "ok");
            // Besides the data field, the wrapper carries a message and a status code, which the
            // Catalog checks do not read.
            out.writeInt32(2, 200);
            out.writeByteArray(3, response);
        });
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
        // The table's 10.0, 20.0 and 2 come back as width, rank and height.
        assertEquals(10, section.getWidth());
        assertEquals(20, section.getRank());
        assertEquals(2, section.getHeight());
        assertEquals(Arrays.asList("csj", "gdt"), section.getLabels());
        Catalog.Measurement measurement = section.getMeasurements().get(0);
        // 0.5 and 2.5 come back as 0 and 2, so the fractions of these doubles are dropped, while
        // 0.75 is kept exactly as the ratio.
        assertEquals(0, measurement.getCount());
        assertEquals(2, measurement.getOffset());
        assertEquals(3, measurement.getIndex());
        assertEquals(0.75, measurement.getRatio(), 0);
    }
}
