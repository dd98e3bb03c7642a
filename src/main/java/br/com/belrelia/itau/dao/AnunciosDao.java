/*
 * Loads the advertisement recorded for one task into an Anuncio, together with the ids of its
 * optional equipment, adjusting column names to the database dialect that BancoDados picked at
 * connect time. The main query and the equipment query are both built up front. The main query
 * runs first; only when it returns a row are the fields copied and the equipment query bound and
 * run. With no row, the caller gets a fresh Anuncio on which no setter was called.
 */
package br.com.belrelia.itau.dao;

import br.com.belrelia.itau.modelo.Anuncio;
import br.com.belrelia.itau.utils.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public class AnunciosDao {
	public static Anuncio get(Connection bd, int idTarefa) throws NamingException, SQLException {
		Anuncio anuncio = new Anuncio();
		// On DEALER each timestamp is stored as two integer columns, date and time, instead of one
		// string column.
		String colunasData = "a.lastUpdate,a.creationDate";
		if (BancoDados.getSistema() == BancoDados.DEALER)
			colunasData = "a.datalastupdate,a.horalastupdate,a.datacreationdate,a.horacreationdate";
		Statement cmd = bd.createStatement();
		String sql = String.format("select a.id,a.trimId,a.productionYear,a.modelYear,a.price,a.plate, "
				+ "a.doors,a.colorId,a.km,a.priceResale,a.fuelId, a.text,a.dealerId,%s "
				+ "from %s a where a.id_tarefa = %d", colunasData, BancoDados.getMapa("ianuncios"), idTarefa);
		// DEALER column names have no underscores, so every underscore in the statement is
		// removed: "a.id_tarefa" becomes "a.idtarefa". The mapped DEALER table names contain none,
		// so they pass through unchanged.
		if (BancoDados.getSistema() == BancoDados.DEALER)
			sql = sql.replace("_", "");
		Log.grava(3, sql);
		String sqlOpcionais = String.format("select a.id_acessorio "
				+ "from %s a where a.id_tarefa = %d and a.id_versao = ? order by a.id_acessorio", BancoDados.getMapa("iopcionais"),
				idTarefa);
		if (BancoDados.getSistema() == BancoDados.DEALER)
			sqlOpcionais = sqlOpcionais.replace("_", "");
		Log.grava(3, sqlOpcionais);
		// Prepared with a placeholder because the value that links equipment to the advertisement
		// is only known after the main row is read.
		PreparedStatement cmdOpcionais = bd.prepareStatement(sqlOpcionais);
		ResultSet cursor = cmd.executeQuery(sql);
		// Only the first row is read; any further rows for the same task are ignored.
		if (cursor.next()) {
			int id = cursor.getInt("id");
			int trimId = cursor.getInt("trimId");
			int productionYear = cursor.getInt("productionYear");
			int modelYear = cursor.getInt("modelYear");
			double price = cursor.getDouble("price");
			String plate = cursor.getString("plate");
			if (plate != null)
				plate = plate.trim();
			int doors = cursor.getInt("doors");
			int colorId = cursor.getInt("colorId");
			int km = cursor.getInt("km");
			double priceResale = cursor.getDouble("priceResale");
			int fuelId = cursor.getInt("fuelId");
			String text = cursor.getString("text");
			if (text != null)
				text = text.trim();
			int dealerId = cursor.getInt("dealerId");
			int dataAlteracao = 0;
			int horaAlteracao = 0;
			int dataCriacao = 0;
			int horaCriacao = 0;
			String lastUpdate = null;
			String creationDate = null;
			// The date columns read here must match the set chosen for colunasData above, or
			// getInt/getString fails on a missing column.
			if (BancoDados.getSistema() == BancoDados.DEALER) {
				dataAlteracao = cursor.getInt("datalastupdate");
				horaAlteracao = cursor.getInt("horalastupdate");
				dataCriacao = cursor.getInt("datacreationdate");
				horaCriacao = cursor.getInt("horacreationdate");
			} else {
				lastUpdate = cursor.getString("lastUpdate");
				if (lastUpdate != null)
					lastUpdate = lastUpdate.trim();
				creationDate = cursor.getString("creationDate");
				if (creationDate != null)
					creationDate = creationDate.trim();
			}
			anuncio.setId(id);
			anuncio.setTrimId(trimId);
			anuncio.setProductionYear(productionYear);
			anuncio.setModelYear(modelYear);
			anuncio.setPrice(price);
			anuncio.setPlate(plate);
			anuncio.setDoors(doors);
			anuncio.setColorId(colorId);
			anuncio.setKm(km);
			anuncio.setPriceResale(priceResale);
			anuncio.setFuelId(fuelId);
			anuncio.setText(text);
			anuncio.setDealerId(dealerId);
			if (BancoDados.getSistema() == BancoDados.DEALER) {
				anuncio.setLastUpdate(dataAlteracao, horaAlteracao);
				anuncio.setCreationDate(dataCriacao, horaCriacao);
			} else {
				anuncio.setLastUpdate(lastUpdate);
				anuncio.setCreationDate(creationDate);
			}

			// DEALER links equipment by the advertisement id as a zero-padded 15-character string,
			// so id 42 is bound as "000000000000042". Other systems link by the integer trimId.
			if (BancoDados.getSistema() == BancoDados.DEALER)
				cmdOpcionais.setString(1, String.format("%015d", id));
			else
				cmdOpcionais.setInt(1, trimId);
			ResultSet cursorOpcionais = cmdOpcionais.executeQuery();
			List<Integer> opcionais = new ArrayList<>();
			while (cursorOpcionais.next()) {
				int idOpcional;
				// The column label differs because the underscore was stripped from the DEALER
				// query text.
				if (BancoDados.getSistema() == BancoDados.DEALER)
					idOpcional = cursorOpcionais.getInt("idacessorio");
				else
					idOpcional = cursorOpcionais.getInt("id_acessorio");
				opcionais.add(idOpcional);
			}
			cursorOpcionais.close();
			anuncio.setEquipmentsIds(opcionais);
		}
		// Both statements are closed whether or not a row was found. The equipment list keeps the
		// query's ascending id_acessorio order.
		cmdOpcionais.close();
		cmd.close();
		return anuncio;
	}
}
