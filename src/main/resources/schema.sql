CREATE TABLE IF NOT EXISTS zx_plat_form (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64),
    point_code VARCHAR(64),
    ip VARCHAR(64),
    port INT,
    read_addr INT,
    in_out INT,
    type INT,
    enable INT
);

CREATE TABLE IF NOT EXISTS zx_plat_task (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plat_id BIGINT,
    plat_name VARCHAR(64),
    status INT,
    order_no VARCHAR(64),
    box_code VARCHAR(64),
    batch VARCHAR(64),
    insert_time TIMESTAMP,
    update_time TIMESTAMP,
    target_dock VARCHAR(64),
    procedures VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS zx_scanner (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64),
    ip VARCHAR(64),
    port INT,
    address INT,
    plat_form_id BIGINT,
    enable INT
);
