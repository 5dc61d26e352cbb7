-- A site to run against the stand-ins: every device at 127.0.0.1 on the Modbus stand-in's port,
-- each platform with its own read register. type 0 offline, 1 welding; in_out 0 in, 1 out; enable 0 on.
INSERT INTO zx_plat_form (name, point_code, ip, port, read_addr, in_out, type, enable) VALUES
('HJ-IN-1', 'P-HJ-IN-1', '127.0.0.1', 5020, 1, 0, 1, 0),
('HJ-OUT-1', 'P-HJ-OUT-1', '127.0.0.1', 5020, 2, 1, 1, 0),
('LX-IN-1', 'P-LX-IN-1', '127.0.0.1', 5020, 3, 0, 0, 0),
('LX-IN-2', 'P-LX-IN-2', '127.0.0.1', 5020, 4, 0, 0, 0),
('LX-OUT-1', 'P-LX-OUT-1', '127.0.0.1', 5020, 5, 1, 0, 0),
('LX-IN-OFF', 'P-LX-IN-OFF', '127.0.0.1', 5020, 6, 0, 0, 1);

-- scanners of LX-IN-1 and LX-IN-2: five registers each, two characters a register
INSERT INTO zx_scanner (name, ip, port, address, plat_form_id, enable) VALUES
('SC-1', '127.0.0.1', 5020, 10, 3, 0),
('SC-2', '127.0.0.1', 5020, 20, 4, 0);
