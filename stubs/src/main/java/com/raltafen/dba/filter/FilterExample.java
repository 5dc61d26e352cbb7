package com.raltafen.dba.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's query filter: column = value conditions joined by AND, and an
 * order-by clause taken as given. GenericRepository.SqlProvider turns it into SQL.
 */
public class FilterExample {
    private Criteria criteria;
    private String orderByClause;

    public Criteria createCriteria() {
        criteria = new Criteria();
        return criteria;
    }

    public Criteria getCriteria() {
        return criteria;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public static class Criteria {
        private final List<String> columns = new ArrayList<>();
        private final List<Object> values = new ArrayList<>();

        public Criteria andFieldEqualTo(String column, Object value) {
            columns.add(column);
            values.add(value);
            return this;
        }

        public List<String> getColumns() {
            return columns;
        }

        public List<Object> getValues() {
            return values;
        }
    }
}
