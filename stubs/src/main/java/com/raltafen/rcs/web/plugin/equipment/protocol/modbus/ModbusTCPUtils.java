package com.raltafen.rcs.web.plugin.equipment.protocol.modbus;

import com.ghgande.j2mod.modbus.facade.ModbusTCPMaster;
import com.ghgande.j2mod.modbus.procimg.Register;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the platform's Modbus TCP helper, handing the reads of holding registers (unit 1)
 * to j2mod. A read that fails gives -1 (readOneAddr) or null (readMultiAddrs).
 */
public class ModbusTCPUtils {
    private static final Logger logger = LoggerFactory.getLogger(ModbusTCPUtils.class);

    public static int readOneAddr(String ip, Integer port, Integer addr) {
        Register[] registers = read(ip, port, addr, 1);
        return registers == null ? -1 : registers[0].getValue();
    }

    /**
     * The bytes of count holding registers, two a register, high byte first.
     */
    public static byte[] readMultiAddrs(String ip, Integer port, Integer addr, int count) {
        Register[] registers = read(ip, port, addr, count);
        if (registers == null) {
            return null;
        }
        byte[] bytes = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            System.arraycopy(registers[i].toBytes(), 0, bytes, i * 2, 2);
        }
        return bytes;
    }

    private static Register[] read(String ip, int port, int addr, int count) {
        ModbusTCPMaster master = new ModbusTCPMaster(ip, port);
        try {
            master.connect();
            return master.readMultipleRegisters(addr, count);
        } catch (Exception e) {
            logger.debug("read {}:{} at {} failed: {}", ip, port, addr, e.toString());
            return null;
        } finally {
            master.disconnect();
        }
    }
}
