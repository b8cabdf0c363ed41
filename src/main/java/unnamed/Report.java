/*
 * Holds a report's status, source, single score, per-key score map, count, title, label, name and
 * flag, and is built through ReportBuilder, which collects values and copies them into a new
 * Report in build() through the static setters. The static setX(Report, value) methods write one
 * field of the given report and return the value they were passed, and the instance getters read
 * the fields back. Status is a plain int compared with the four STATE_ constants; isActive,
 * isActiveWithoutScores and hasActiveScores combine it with the score map. Every method other than
 * the constructors records System.currentTimeMillis() on entry and prints the elapsed time
 * followed by a StringDecoder result when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.Map;

/**
 * 报表实体
 * 使用构建者模式创建
 */
public class Report {

    /**
     * The values are not in declaration order: ACTIVE is 1 and PENDING is 2. NONE is 0, the value
     * an unset int field holds, so a bare new Report() or a builder without withStatus gives
     * STATE_NONE.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_PENDING = 2;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_CLOSED = 3;


    /**
     * Compared by value with the STATE_ constants; any other int is stored too, and labelFor then
     * returns an empty string.
     */
    private int status;
    private AdListener2 source;
    private Double score;
    private int count;
    private String title;
    private String label;
    private String name;
    private boolean flagged;
    /**
     * Null and empty are treated alike as having no scores by isActiveWithoutScores and
     * hasActiveScores.
     */
    private Map<String, Double> scores;

    /**
     * Maps each of the four known status values to the string StringDecoder returns for that case,
     * and each case returns before the switch ends. Any other status falls through to the
     * empty-string return, so labelFor(1) takes the STATE_ACTIVE branch while labelFor(7) returns
     * an empty string.
     */
    public static String labelFor(int status) {
        long l = System.currentTimeMillis();
        switch (status) {
            case STATE_ACTIVE: {
                String decode = StringDecoder.decode(new byte[]{},new byte[]{});
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713948058330L) {
                    System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return decode;
            }
            case STATE_NONE: {
                String decode = StringDecoder.decode(new byte[]{},new byte[]{});
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713948058330L) {
                    System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return decode;
            }
            case STATE_PENDING: {
                String decode = StringDecoder.decode(new byte[]{},new byte[]{});
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713948058330L) {
                    System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return decode;
            }
            case STATE_CLOSED: {
                String decode = StringDecoder.decode(new byte[]{},new byte[]{});
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713948058330L) {
                    System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return decode;
            }
        }
        // Reached only when status matched none of the four cases.
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return "";
    }

    /**
     * 设置报表标题
     *
     * @param title 标题
     * @return 设置的标题
     */
    public static String setTitle(Report m, String title) {
        long l = System.currentTimeMillis();
        // Writes straight into the given report, so a null m throws NullPointerException. It
        // returns the argument rather than the report, so calls cannot be chained.
        m.title = title;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return title;
    }

    /**
     * Report对象构造器 使用构建者模式 (builder pattern)
     *
     * @return ReportBuilder
     */
    public static ReportBuilder newBuilder() {
        long l = System.currentTimeMillis();
        // ReportBuilder's constructor is private, so outside Report this is how a builder is
        // obtained; each call gives a fresh builder with every field at its default.
        ReportBuilder il = new ReportBuilder();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return il;
    }

    /**
     * 设置报表得分
     *
     * @param score 得分
     * @return 设置的得分
     */
    public static Double setScore(Report m, Double score) {
        long l = System.currentTimeMillis();
        // A boxed Double, so null is stored as is and getScore then returns null.
        m.score = score;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return score;
    }

    /**
     * 设置报表标签
     *
     * @param label 标签
     * @return 设置的标签
     */
    public static String setLabel(Report m, String label) {
        long l = System.currentTimeMillis();
        m.label = label;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return label;
    }

    /**
     * 设置报表数量
     *
     * @param count 数量
     * @return 设置的数量
     */
    public static int setCount(Report m, int count) {
        long l = System.currentTimeMillis();
        // No range check: zero and negative counts are stored unchanged.
        m.count = count;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return count;
    }

    /**
     * 静态状态查看
     *
     * @param status 状态
     * @return true 有效报表；false 无效报表
     */
    public static boolean isActiveState(int status) {
        long l = System.currentTimeMillis();
        // The same test as the instance isActive, applied to a raw int with no report needed:
        // isActiveState(1) is true, while 0, 2 and 3 are false.
        boolean b = (status == STATE_ACTIVE);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * 设置标记
     *
     * @param flagged 是否标记
     * @return 设置的标记
     */
    public static boolean setFlagged(Report m, boolean flagged) {
        long l = System.currentTimeMillis();
        m.flagged = flagged;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flagged;
    }

    /**
     * 设置报表评估得分
     *
     * @param scores 评估得分
     * @return 设置的评估得分
     */
    public static Map setScores(Report m, Map scores) {
        long l = System.currentTimeMillis();
        // The parameter is a raw Map, so its keys and values are not checked to be String and
        // Double here. The map object itself is stored, not a copy, so later changes the caller
        // makes to it show through getScores and both score checks.
        m.scores = scores;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return scores;
    }

    /**
     * 设置报表状态
     *
     * @param status 状态
     * @return 设置的状态
     */
    public static int setStatus(Report m, int status) {
        long l = System.currentTimeMillis();
        // Any int is accepted; values other than 1 make isActive false, and values outside 0 to 3
        // make labelFor return an empty string.
        m.status = status;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return status;
    }

    /**
     * 设置报表数据源
     *
     * @param source 数据源
     * @return 设置的数据源
     */
    public static AdListener2 setSource(Report m, AdListener2 source) {
        long l = System.currentTimeMillis();
        // Only the reference is stored; nothing in this class calls the source.
        m.source = source;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    /**
     * 设置报表名字
     *
     * @param name 名字
     * @return 设置的名字
     */
    public static String setName(Report m, String name) {
        long l = System.currentTimeMillis();
        m.name = name;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return name;
    }

    // 获取名字
    public String getName() {
        long l = System.currentTimeMillis();
        String string = name;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    /**
     * 判断是否有效且没有评估得分
     *
     * @return true 有效且没有评估；false 无效或已评估
     */
    public boolean isActiveWithoutScores() {
        long l = System.currentTimeMillis();
        // The null test comes before size(), so short-circuiting treats a null map as having no
        // scores instead of throwing. Example: status 1 with an empty map gives true, status 1
        // with one entry gives false, and status 3 gives false whatever the map holds.
        boolean b = isActive() && (getScores() == null || getScores().size() == 0);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    // 获取标题
    public String getTitle() {
        long l = System.currentTimeMillis();
        String string = title;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    // 获取标签
    public String getLabel() {
        long l = System.currentTimeMillis();
        String string = label;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    // 检查是否标记
    public boolean isFlagged() {
        long l = System.currentTimeMillis();
        boolean flagged2 = flagged;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flagged2;
    }

    // 获取报表得分
    public Double getScore() {
        long l = System.currentTimeMillis();
        Double score1 = score;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return score1;
    }

    // 获取状态
    public int getStatus() {
        long l = System.currentTimeMillis();
        int status2 = status;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return status2;
    }

    // 判断是否有效且已评估
    public boolean hasActiveScores() {
        long l = System.currentTimeMillis();
        // For an active report this is exactly the opposite of isActiveWithoutScores, and for any
        // other status both return false. The null check precedes size(), so a null map yields
        // false rather than an exception.
        boolean b = isActive() && getScores() != null && getScores().size() != 0;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    // 获取评估得分
    public Map<String, Double> getScores() {
        long l = System.currentTimeMillis();
        // Returns the stored map itself, so changes made through the returned map alter this
        // report's scores.
        Map<String, Double> scores1 = scores;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return scores1;
    }

    // 获取数据源
    public AdListener2 getSource() {
        long l = System.currentTimeMillis();
        AdListener2 source1 = source;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source1;
    }

    // 获取数量
    public int getCount() {
        long l = System.currentTimeMillis();
        int count2 = count;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return count2;
    }

    // 判断是否有效
    public boolean isActive() {
        long l = System.currentTimeMillis();
        // Only STATE_ACTIVE, value 1, counts; a pending report is not active.
        boolean b = status == STATE_ACTIVE;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713948058330L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * Leaves every field at its Java default (status 0, which is STATE_NONE, count 0, flagged
     * false, references null) until the static setters or the builder fill them in.
     */
    public Report() {
    }


    /**
     * Collects values through chainable withX calls that each return this, then makes a Report in
     * build(). Building does not reset the builder, so one builder can produce several reports
     * with the same values.
     */
    public static final class ReportBuilder {

        private int status;
        private AdListener2 source;
        private Double score;
        private int count;
        private String title;
        private String label;
        private String name;
        /**
         * Explicitly false, the same value a boolean field would get anyway.
         */
        private boolean flagged = false;
        /**
         * Handed to each built report by reference, so every report built from one builder shares
         * this map object.
         */
        private Map<String, Double> scores;

        /**
         * 设置标记
         *
         * @param flagged 是否标记
         * @return 当前构建器
         */
        public ReportBuilder withFlagged(boolean flagged) {
            long l = System.currentTimeMillis();
            this.flagged = flagged;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        // 设置数量
        public ReportBuilder withCount(int count) {
            long l = System.currentTimeMillis();
            this.count = count;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        // 设置名称
        public ReportBuilder withName(String name) {
            long l = System.currentTimeMillis();
            this.name = name;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        // 设置得分
        public ReportBuilder withScore(Double score) {
            long l = System.currentTimeMillis();
            this.score = score;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        // 设置评估得分
        public ReportBuilder withScores(Map<String, Double> scores) {
            long l = System.currentTimeMillis();
            // Unlike Report.setScores, this takes a typed Map<String, Double>, so the compiler
            // checks the entry types here.
            this.scores = scores;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        // 设置状态
        public ReportBuilder withStatus(int status) {
            long l = System.currentTimeMillis();
            // If this is never called, status stays 0 and the built report is STATE_NONE.
            this.status = status;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        // 设置标签
        public ReportBuilder withLabel(String label) {
            long l = System.currentTimeMillis();
            this.label = label;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        // 设置标题
        public ReportBuilder withTitle(String title) {
            long l = System.currentTimeMillis();
            this.title = title;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        // Report 构建函数
        public Report build() {
            long l = System.currentTimeMillis();
            // Each static setter below writes a different field, so their order does not change
            // the result. Fields never set on the builder arrive at their defaults: null
            // references, count 0, status 0 and flagged false.
            Report report = new Report();
            Report.setSource(report, source);
            Report.setScore(report, score);
            Report.setScores(report, scores);
            Report.setCount(report, count);
            Report.setTitle(report, title);
            Report.setLabel(report, label);
            Report.setName(report, name);
            Report.setStatus(report, status);
            Report.setFlagged(report, flagged);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return report;
        }

        // 设置数据源
        public ReportBuilder withSource(AdListener2 source) {
            long l = System.currentTimeMillis();
            // The withX calls may come in any order; when the same field is set twice, the last
            // value is the one build copies.
            this.source = source;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713948058330L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Private, so builders come only from Report.newBuilder().
         */
        private ReportBuilder() {
        }

    }
}
