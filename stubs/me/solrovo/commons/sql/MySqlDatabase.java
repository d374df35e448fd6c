// Stand-in for the maker's MySqlDatabase.
package me.solrovo.commons.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.solrovo.commons.sql.query.MysqlQuery;

public class MySqlDatabase {

    public interface ResultHandler<T> {
        T handle(ResultSet resultSet) throws SQLException;
    }

    private final Connection connection;

    public MySqlDatabase(String database) {
        try {
            connection = DriverManager.getConnection(System.getProperty("mysql.url", "jdbc:mariadb://localhost:3306/"),
                    System.getProperty("mysql.user", "minecraft"), System.getProperty("mysql.password", "minecraft"));
            connection.createStatement().execute("CREATE DATABASE IF NOT EXISTS `" + database + "`");
            connection.setCatalog(database);
        } catch (SQLException exception) {
            throw new IllegalStateException(exception);
        }
    }

    public void execute(MysqlQuery query) {
        execute(query.getSql(), query.getValues());
    }

    public void execute(String sql, Object... values) {
        executeQuery(sql, null, values);
    }

    // Without a handler the statement is an update.
    public <T> T executeQuery(String sql, ResultHandler<T> handler, Object... values) {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            if (handler == null) {
                statement.executeUpdate();
                return null;
            }
            return handler.handle(statement.executeQuery());
        } catch (SQLException exception) {
            throw new IllegalStateException(exception);
        }
    }

    public void close() {
        try {
            connection.close();
        } catch (SQLException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
