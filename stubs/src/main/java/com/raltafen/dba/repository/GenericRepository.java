package com.raltafen.dba.repository;

import com.raltafen.dba.filter.FilterExample;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.builder.annotation.ProviderContext;

/**
 * Stand-in for the platform's generic repository, run by MyBatis: SqlProvider builds the SQL for
 * the table of the mapper's entity class (ZxPlatFormPo gives zx_plat_form), columns in snake case,
 * every value bound as a parameter.
 */
public interface GenericRepository<T> {

    @SelectProvider(type = SqlProvider.class, method = "selectByExample")
    List<T> selectByExample(FilterExample example);

    @InsertProvider(type = SqlProvider.class, method = "insert")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(T record);

    @UpdateProvider(type = SqlProvider.class, method = "updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(T record);

    class SqlProvider {

        public String selectByExample(FilterExample example, ProviderContext context) {
            StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table(context));
            List<String> columns = example.getCriteria().getColumns();
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i == 0 ? " WHERE " : " AND ").append(columns.get(i))
                        .append(" = #{criteria.values[").append(i).append("]}");
            }
            if (example.getOrderByClause() != null) {
                sql.append(" ORDER BY ").append(example.getOrderByClause());
            }
            return sql.toString();
        }

        public String insert(Object record, ProviderContext context) throws IllegalAccessException {
            List<String> fields = nonNullFields(record);
            return "INSERT INTO " + table(context)
                    + " (" + fields.stream().map(SqlProvider::column).collect(Collectors.joining(", "))
                    + ") VALUES (" + fields.stream().map(f -> "#{" + f + "}").collect(Collectors.joining(", ")) + ")";
        }

        public String updateByPrimaryKeySelective(Object record, ProviderContext context) throws IllegalAccessException {
            List<String> fields = nonNullFields(record);
            fields.remove("id");
            return "UPDATE " + table(context) + " SET "
                    + fields.stream().map(f -> column(f) + " = #{" + f + "}").collect(Collectors.joining(", "))
                    + " WHERE id = #{id}";
        }

        private static String table(ProviderContext context) {
            for (Type type : context.getMapperType().getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == GenericRepository.class) {
                    String entity = ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]).getSimpleName();
                    return column(entity.replaceAll("Po$", ""));
                }
            }
            throw new IllegalStateException(context.getMapperType() + " names no entity class");
        }

        private static String column(String name) {
            return name.replaceAll("(?<=[a-z0-9])([A-Z])", "_$1").toLowerCase();
        }

        private static List<String> nonNullFields(Object record) throws IllegalAccessException {
            List<String> fields = new ArrayList<>();
            for (Field field : record.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                if (field.get(record) != null) {
                    fields.add(field.getName());
                }
            }
            return fields;
        }
    }
}
