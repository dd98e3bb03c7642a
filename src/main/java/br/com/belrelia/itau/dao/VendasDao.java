/*
 * Reads the sale recorded for one task into a Venda built from four parts: client, vehicle,
 * negotiation and finance company. Only the first matching row is used. With no row, a Venda is
 * returned on which no setter was called, so none of its parts are set by this method. Client and
 * vehicle text fields are trimmed, while dataVenda and the finance company fields are passed
 * through as read.
 */
package br.com.belrelia.itau.dao;

import br.com.belrelia.itau.modelo.ClienteVenda;
import br.com.belrelia.itau.modelo.Financeira;
import br.com.belrelia.itau.modelo.Negociacao;
import br.com.belrelia.itau.modelo.Veiculo;
import br.com.belrelia.itau.modelo.Venda;
import br.com.belrelia.itau.utils.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.NamingException;

public class VendasDao {
	public static Venda get(Connection bd, int idTarefa) throws NamingException, SQLException {
		Venda venda = new Venda();
		Statement cmd = bd.createStatement();
		String sql = String.format("select a.cpfcnpj,a.tipoPessoa,a.nome, "
				+ "a.chassi,a.marca,a.modelo,a.versao,a.zeroKm, "
				+ "a.dataVenda,a.numeroNota,a.valorVenda,a.valorFinanciado, "
				+ "a.cnpjFinanceira,a.nomeFinanceira "
				+ "from %s a where a.id_tarefa = %d", BancoDados.getMapa("ivendas"), idTarefa);
		// DEALER column names have no underscores, so a.id_tarefa becomes a.idtarefa.
		if (BancoDados.getSistema() == BancoDados.DEALER)
			sql = sql.replace("_", "");
		Log.grava(3, sql);
		ResultSet cursor = cmd.executeQuery(sql);
		if (cursor.next()) {
			// The label differs in case from the select list ("cpfcnpj"); JDBC column label lookup
			// ignores case, so both refer to the same column.
			String cpfCnpj = cursor.getString("cpfCnpj");
			if (cpfCnpj != null)
				cpfCnpj = cpfCnpj.trim();
			String tipoPessoa = cursor.getString("tipoPessoa");
			if (tipoPessoa != null)
				tipoPessoa = tipoPessoa.trim();
			String nome = cursor.getString("nome");
			if (nome != null)
				nome = nome.trim();
			String chassi = cursor.getString("chassi");
			if (chassi != null)
				chassi = chassi.trim();
			String marca = cursor.getString("marca");
			if (marca != null)
				marca = marca.trim();
			String modelo = cursor.getString("modelo");
			if (modelo != null)
				modelo = modelo.trim();
			String versao = cursor.getString("versao");
			if (versao != null)
				versao = versao.trim();
			String zeroKm = cursor.getString("zeroKm");
			String dataVenda = cursor.getString("dataVenda");
			int numeroNota = cursor.getInt("numeroNota");
			double valorVenda = cursor.getDouble("valorVenda");
			double valorFinanciado = cursor.getDouble("valorFinanciado");
			String cnpjFinanceira = cursor.getString("cnpjFinanceira");
			String nomeFinanceira = cursor.getString("nomeFinanceira");
			ClienteVenda cliente = new ClienteVenda();
			cliente.setCPFCNPJ(cpfCnpj);
			cliente.setTipoPessoa(tipoPessoa);
			cliente.setNome(nome);
			venda.setCliente(cliente);
			Veiculo veiculo = new Veiculo();
			veiculo.setChassi(chassi);
			veiculo.setMarca(marca);
			veiculo.setModelo(modelo);
			veiculo.setVersao(versao);
			// zeroKm is not trimmed, so only the exact value "S" sets the flag; null or any other
			// value gives false.
			veiculo.setZeroKm(zeroKm != null && zeroKm.equals("S"));
			venda.setVeiculo(veiculo);
			Negociacao negociacao = new Negociacao();
			negociacao.setDataVenda(dataVenda);
			negociacao.setNumeroNota(numeroNota);
			// The casts truncate toward zero, so 45999.99 is stored as 45999.
			negociacao.setValorVenda((int) valorVenda);
			negociacao.setValorFinanciado((int) valorFinanciado);
			venda.setNegociacao(negociacao);
			Financeira financeira = new Financeira();
			financeira.setCNPJ(cnpjFinanceira);
			financeira.setNome(nomeFinanceira);
			venda.setFinanceira(financeira);
		}
		cmd.close();
		return venda;
	}
}
