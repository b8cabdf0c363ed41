/*
 * Storage contract for Stat records such as StatHelper.createStat builds. Only signatures are
 * fixed, so implementations define what each delete method matches.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

public interface StatDao {

    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    List<Stat> getAll();

    int count();

    void deleteByIds(List<String> ids);

    void deleteByKeys(List<String> keys);

    void saveAll(List<String> sessionIds);

    void deleteAll();

    void clearAll();
}
