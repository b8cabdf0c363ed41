/*
 * Holds a tree of plain mutable values: a Catalog keeps two lists of Category, each Category keeps
 * a list of Section, and each Section keeps a list of Measurement plus a list of string labels.
 * Each setter stores the reference it receives, and each getter returns the stored reference, so
 * callers share the same list objects with the holder. Equality and hashing are field by field at
 * every level, and nested lists are compared through ArrayList.equals, which calls the element
 * classes' own equals in turn. toString joins each level's fields, so printing a Catalog walks the
 * whole tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Value holder whose identity is its two Category lists; it has no constructor, so both lists
 * start as null until setItems or setCategories is called.
 */
public class Catalog {
    /**
     * Compared and hashed after categories in equals and hashCode; null is allowed and is equal
     * only to another null, not to an empty list.
     */
    private ArrayList<Category> items;
    /**
     * Checked first in equals, so two catalogs whose categories differ are rejected without
     * looking at items.
     */
    private ArrayList<Category> categories;

    public static final int PAIR_SIZE = 2;
    public static final int MAX_BATCH = 5;

    /**
     * Final, so the plain instanceof test in equals is enough to keep equality symmetric; no
     * subclass can widen it.
     */
    public static final class Category {
        /**
         * Held by reference: changes made through the list passed to setSections, or through the
         * one returned by getSections, change this Category's equals and hashCode results.
         */
        private ArrayList<Section> sections;
        private String title;
        /**
         * Plain int with no range check; any value, including zero or negative, is stored as
         * given.
         */
        private int size;
        private String code;

        /**
         * Compares size first as the cheapest test, then the sections list, then title, then code,
         * and returns false at the first field that differs; an argument of another type, or null,
         * fails the instanceof test and gives false.
         */
        @Override
        public boolean equals(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (o == this) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Category)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Category other = (Category) o;
            // Ints are compared with != directly, so there is no tolerance: sizes 3 and 4 differ
            // and the method returns here.
            if (getSize() != other.getSize()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            ArrayList<Section> list = getSections();
            ArrayList<Section> list1 = other.getSections();
            // Null-safe test: two null lists count as equal, a null list and a non-null list (even
            // an empty one) differ, and two non-null lists are equal only if they have the same
            // Section elements in the same order.
            if (list == null ? list1 != null : !list.equals(list1)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String s = getTitle();
            String s1 = other.getTitle();
            // Strings are compared by content with String.equals, so two distinct String objects
            // with the same characters match.
            if (s == null ? s1 != null : !s.equals(s1)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String s2 = getCode();
            String s3 = other.getCode();
            // Code is the last field checked; reaching the end means all four fields matched.
            if (s2 == null ? s3 != null : !s2.equals(s3)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Uses the same four fields as equals, so equal categories give equal hashes; the fields
         * are folded in with a multiplier of 59, and 43 stands in for a null reference, with int
         * overflow wrapping silently.
         */
        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            // Seeds the running value with size plus 59, so for size 3 the start is 62.
            int i = getSize() + 59;
            ArrayList<Section> list = getSections();
            // With size 3 and all three references null, the steps give 62*59+43 = 3701, then
            // 3701*59+43 = 218402, then 218402*59+43 = 12885761, which is the value returned.
            int i1 = i * 59 + (list == null ? 43 : list.hashCode());
            String s = getTitle();
            int i2 = i1 * 59 + (s == null ? 43 : s.hashCode());
            String s1 = getCode();
            int i3 = i2 * 59 + (s1 != null ? s1.hashCode() : 43);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return i3;
        }

        /**
         * Stores the caller's list itself; later edits to that list change this Category's
         * equality and hash, so do not change it while the Category is a key in a hash-based set
         * or map.
         */
        public void setSections(ArrayList<Section> sections) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sections = sections;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        public int getSize() {
            long currentTimeMillis = System.currentTimeMillis();
            int size = this.size;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return size;
        }

        /**
         * Changing size after the Category is placed in a HashSet or HashMap moves its hash, and
         * lookups for it can then fail.
         */
        public void setSize(int size) {
            long currentTimeMillis = System.currentTimeMillis();
            this.size = size;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        public String getCode() {
            long currentTimeMillis = System.currentTimeMillis();
            String code = this.code;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return code;
        }

        public String getTitle() {
            long currentTimeMillis = System.currentTimeMillis();
            String title = this.title;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return title;
        }

        /**
         * Accepts null; equals and hashCode treat a null code as a distinct value, hashed as 43.
         */
        public void setCode(String code) {
            long currentTimeMillis = System.currentTimeMillis();
            this.code = code;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored list, not a copy, so the caller can add or remove sections in place.
         */
        public ArrayList<Section> getSections() {
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList<Section> sections = this.sections;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return sections;
        }

        /**
         * Accepts null; a null title prints as "null" through string concatenation in toString.
         */
        public void setTitle(String title) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = title;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds the text by joining pieces returned by li1ilIl.li1llI1ll with sections, title,
         * size and code in that order; the sections list prints through ArrayList.toString, which
         * calls Section.toString on each element.
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String s = li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}) + getSections() + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}) + getTitle() + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}) + getSize() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + getCode()
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    /**
     * Final like Category, so equals needs no canEqual check; its five fields together form its
     * identity.
     */
    public static final class Section {
        private int height;
        private ArrayList<Measurement> measurements;
        /**
         * Declared as List rather than ArrayList, so any List type can be stored; equality then
         * rests on List.equals, which compares elements in order whatever the implementation.
         */
        private List<String> labels;
        private int rank;
        private int width;

        public void setWidth(int width) {
            long currentTimeMillis = System.currentTimeMillis();
            this.width = width;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Tests the three int fields height, rank and width before the two lists, so cheap
         * mismatches return before any list is walked; null or a non-Section argument gives false.
         */
        @Override
        public boolean equals(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (o == this) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058335L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Section)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058335L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Section other = (Section) o;
            // Each int is compared exactly; a Section with height 10 and one with height 11 are
            // unequal even if every other field matches.
            if (getHeight() != other.getHeight()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058335L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getRank() != other.getRank()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058335L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getWidth() != other.getWidth()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058335L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Two null measurement lists match, but null and an empty list do not; non-null lists
            // match only when each Measurement pair at the same position is equal.
            ArrayList<Measurement> list = getMeasurements();
            ArrayList<Measurement> list1 = other.getMeasurements();
            if (list == null ? list1 != null : !list.equals(list1)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058335L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            List<String> list2 = getLabels();
            List<String> list3 = other.getLabels();
            // Labels are compared in order, so the lists [a, b] and [b, a] are unequal.
            if (list2 == null ? list3 != null : !list2.equals(list3)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058335L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Mirrors equals: height, rank and width are folded first, then the measurement list and
         * the label list, each step multiplying by 59 and using 43 for a null list.
         */
        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            // For height 1, rank 2, width 3 this is ((1+59)*59+2)*59+3 = 3542*59+3 = 208981.
            int i = ((getHeight() + 59) * 59 + getRank()) * 59 + getWidth();
            ArrayList<Measurement> list = getMeasurements();
            int i1 = i * 59 + (list == null ? 43 : list.hashCode());
            List<String> list1 = getLabels();
            // With both lists null and the numbers above, 208981*59+43 = 12329922, then
            // 12329922*59+43 = 727465441 is returned; larger inputs overflow and wrap, which still
            // gives a consistent hash.
            int i2 = i1 * 59 + (list1 != null ? list1.hashCode() : 43);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return i2;
        }

        public int getWidth() {
            long currentTimeMillis = System.currentTimeMillis();
            int width = this.width;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return width;
        }

        public List<String> getLabels() {
            long currentTimeMillis = System.currentTimeMillis();
            List<String> labels = this.labels;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return labels;
        }

        /**
         * No range check; any int, including a negative one, is stored and takes part in equals
         * and hashCode.
         */
        public void setHeight(int height) {
            long currentTimeMillis = System.currentTimeMillis();
            this.height = height;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        public int getRank() {
            long currentTimeMillis = System.currentTimeMillis();
            int rank = this.rank;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return rank;
        }

        public void setRank(int rank) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rank = rank;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live list; editing it changes this Section's equality and hash.
         */
        public ArrayList<Measurement> getMeasurements() {
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList<Measurement> measurements = this.measurements;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return measurements;
        }

        /**
         * Keeps the given list by reference, so the same list may be shared by several sections,
         * and an edit through one is seen by all.
         */
        public void setMeasurements(ArrayList<Measurement> measurements) {
            long currentTimeMillis = System.currentTimeMillis();
            this.measurements = measurements;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        public int getHeight() {
            long currentTimeMillis = System.currentTimeMillis();
            int height = this.height;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return height;
        }

        /**
         * Stores the label list as given; null is allowed and hashes as 43.
         */
        public void setLabels(List<String> labels) {
            long currentTimeMillis = System.currentTimeMillis();
            this.labels = labels;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Joins pieces from li1ilIl.li1llI1ll with height, rank, width, the measurement list and
         * the label list; the measurement list prints each element through Measurement.toString.
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String s = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})
                    + getHeight() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + getRank() + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}) + getWidth() + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}) + getMeasurements() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})
                    + getLabels() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058335L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    /**
     * Not final, unlike Category and Section, which is why its equals also asks the other object's
     * canEqual, so a subclass can override canEqual to keep itself from being equal to a plain
     * Measurement.
     */
    public static class Measurement {
        private int offset;
        private int count;
        private double ratio;
        private int index;

        /**
         * Checks type, then the other object's canEqual, then offset, count, ratio and index in
         * that order, and returns false at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (o == this) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Measurement)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Measurement other = (Measurement) o;
            // Calls canEqual on the other object, not on this one: if a subclass overrides
            // canEqual to refuse plain Measurements, the comparison fails from either side, so
            // equality stays symmetric.
            if (!other.canEqual(this)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getOffset() != other.getOffset()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getCount() != other.getCount()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Double.compare is used instead of ==, so NaN equals NaN, while 0.0 and -0.0 are
            // unequal; this matches the bit-based hash below.
            if (Double.compare(getRatio(), other.getRatio()) != 0) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getIndex() != other.getIndex()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058336L) {
                    System.out.println(l
                            + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Folds offset and count, then the ratio's 64 bits reduced to an int, then index, using 59
         * as the multiplier; there are no null cases because every field is primitive.
         */
        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int i = (getOffset() + 59) * 59 + getCount();
            // doubleToLongBits gives 0.0 and -0.0 different bit patterns, so they hash apart, in
            // step with Double.compare in equals.
            long doubleToLongBits = Double.doubleToLongBits(getRatio());
            // XORing the high 32 bits onto the low 32 bits before the int cast lets both halves
            // affect the hash; for offset, count, ratio and index all zero the result is
            // (59*59*59+0)*59+0 = 205379*59 = 12117361.
            int i1 = (i * 59 + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 59 + getIndex();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return i1;
        }

        public double getRatio() {
            long currentTimeMillis = System.currentTimeMillis();
            double ratio = this.ratio;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return ratio;
        }

        public int getOffset() {
            long currentTimeMillis = System.currentTimeMillis();
            int offset = this.offset;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return offset;
        }

        public void setOffset(int offset) {
            long currentTimeMillis = System.currentTimeMillis();
            this.offset = offset;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        public int getIndex() {
            long currentTimeMillis = System.currentTimeMillis();
            int index = this.index;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return index;
        }

        /**
         * Any double is accepted, including NaN and the infinities; equals treats two NaN ratios
         * as equal.
         */
        public void setRatio(double ratio) {
            long currentTimeMillis = System.currentTimeMillis();
            this.ratio = ratio;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        public int getCount() {
            long currentTimeMillis = System.currentTimeMillis();
            int count = this.count;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return count;
        }

        public void setIndex(int index) {
            long currentTimeMillis = System.currentTimeMillis();
            this.index = index;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns true for any Measurement, including subclasses; a subclass that overrides this
         * is what makes the check in equals refuse cross-type matches.
         */
        public boolean canEqual(Object other) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean z = other instanceof Measurement;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public void setCount(int count) {
            long currentTimeMillis = System.currentTimeMillis();
            this.count = count;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Joins pieces from li1ilIl.li1llI1ll with offset, count, ratio and index; the ratio is
         * turned into text through Java's default double conversion.
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String s = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + getOffset()
                    + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}) + getCount() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})
                    + getRatio() + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}) + getIndex()
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    /**
     * Compares categories before items after the type and canEqual checks; each list follows the
     * same null rule as the nested classes, so only null matches null.
     */
    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof Catalog)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Catalog other = (Catalog) o;
        // Asks the other Catalog whether it accepts this one, which keeps equality symmetric if a
        // subclass overrides canEqual.
        if (!other.canEqual(this)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A deep comparison: ArrayList.equals calls Category.equals, which compares sections,
        // which compares measurements, so the cost grows with the size of the whole tree.
        ArrayList<Category> list = getCategories();
        ArrayList<Category> list1 = other.getCategories();
        if (list == null ? list1 != null : !list.equals(list1)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ArrayList<Category> list2 = getItems();
        ArrayList<Category> list3 = other.getItems();
        if (list2 == null ? list3 != null : !list2.equals(list3)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058336L) {
                System.out.println(l
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058336L) {
            System.out.println(l
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true for any Catalog or subclass; equals depends on it, so an override must stay
     * consistent with equals on both sides.
     */
    public boolean canEqual(Object other) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = other instanceof Catalog;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058336L) {
            System.out.println(l
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Folds categories and then items with the same 59 multiplier and 43 for null as the nested
     * classes; with both lists null the result is (43+59)*59+43 = 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Category> list = getCategories();
        // Seeds with the categories hash plus 59 instead of a fixed start, so the order of the two
        // lists matters: swapping categories and items gives a different hash.
        int i = (list == null ? 43 : list.hashCode()) + 59;
        ArrayList<Category> list1 = getItems();
        int i1 = i * 59 + (list1 != null ? list1.hashCode() : 43);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058336L) {
            System.out.println(l
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return i1;
    }

    /**
     * Stores the list itself; mutating it later changes this Catalog's hash, so it should not be
     * changed while the Catalog is a key in a hash-based set or map.
     */
    public void setItems(ArrayList<Category> items) {
        long currentTimeMillis = System.currentTimeMillis();
        this.items = items;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058336L) {
            System.out.println(l
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored list, not a copy, so callers can add or remove categories in place and
     * the change is visible to equals and hashCode.
     */
    public ArrayList<Category> getCategories() {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Category> categories = this.categories;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058336L) {
            System.out.println(l
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return categories;
    }

    /**
     * Replaces the whole reference; passing null makes equals match only catalogs whose categories
     * are also null.
     */
    public void setCategories(ArrayList<Category> categories) {
        long currentTimeMillis = System.currentTimeMillis();
        this.categories = categories;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058336L) {
            System.out.println(l
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live list, sharing it with the caller like the other getters.
     */
    public ArrayList<Category> getItems() {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Category> items = this.items;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058336L) {
            System.out.println(l
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Prints categories before items, joined by pieces from li1ilIl.li1llI1ll; both lists recurse
     * through the nested toString methods, so the output grows with the whole tree, and a null
     * list appears as "null".
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = li1ilIl.li1llI1ll(new byte[]{},
                new byte[]{}) + getCategories() + li1ilIl.li1llI1ll(new byte[]{},
                new byte[]{}) + getItems()
                + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058336L) {
            System.out.println(l
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
